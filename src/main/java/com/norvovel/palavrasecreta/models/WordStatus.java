/*
 * Three word states that Gson reads and writes as empty, correct and wrong, and that travel in a
 * Parcel as the constant name.
 */
package com.norvovel.palavrasecreta.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public enum WordStatus implements Parcelable {
   @SerializedName("empty")
   EMPTY,
   @SerializedName("correct")
   CORRECT,
   @SerializedName("wrong")
   WRONG;

   public static final android.os.Parcelable.Creator<WordStatus> CREATOR = new WordStatus.Creator();

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.name());
   }

   public static final class Creator implements android.os.Parcelable.Creator<WordStatus> {
      public final WordStatus createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads back the name written by writeToParcel. valueOf throws IllegalArgumentException
         // for a string that matches no constant, so renaming a constant breaks parcels written
         // with the old name.
         return WordStatus.valueOf(parcel.readString());
      }

      public final WordStatus[] newArray(int size) {
         return new WordStatus[size];
      }
   }
}
