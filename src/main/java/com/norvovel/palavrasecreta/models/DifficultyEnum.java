/*
 * Three difficulties, each mapped to a fixed integer through getDatabaseNumber and to a localized
 * label from string resources.
 */
package com.norvovel.palavrasecreta.models;

import android.content.Context;

import com.norvovel.palavrasecreta.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public enum DifficultyEnum {
   EASY, MEDIUM, HARD;

   /**
    * EASY gives 1, MEDIUM 2, HARD 3. These equal ordinal() plus one only while the constants keep
    * this order. The default branch cannot be reached with these three constants.
    */
   public final int getDatabaseNumber() {
      switch(this) {
         case EASY:
            return 1;
         case MEDIUM:
            return 2;
         case HARD:
            return 3;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Reads the matching gamesetup_difficulty string through the given context, so the label
    * follows that context's locale. A new constant with no case here throws
    * NoWhenBranchMatchedException.
    */
   public final String getText(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      switch(this) {
         case EASY:
            String text = context.getString(R.string.gamesetup_difficulty_easy);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…amesetup_difficulty_easy)");
            return text;
         case MEDIUM:
            text = context.getString(R.string.gamesetup_difficulty_medium);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…esetup_difficulty_medium)");
            return text;
         case HARD:
            text = context.getString(R.string.gamesetup_difficulty_hard);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…amesetup_difficulty_hard)");
            return text;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
}
