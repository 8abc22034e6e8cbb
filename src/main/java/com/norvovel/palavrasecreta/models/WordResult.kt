/*
 * Pairs a word string with a WordStatus and parcels both: the string first, then the status
 * through its own writeToParcel. The Parcel constructor reads them back in that order through
 * WordStatus.CREATOR.
 */
package com.norvovel.palavrasecreta.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WordResult(
    val word: String,
    val wordStatus: WordStatus,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        WordStatus.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(word)
            wordStatus.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WordResult> {
        override fun createFromParcel(parcel: Parcel) = WordResult(parcel)

        override fun newArray(size: Int) = arrayOfNulls<WordResult?>(size)
    }
}
