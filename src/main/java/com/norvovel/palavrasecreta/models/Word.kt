/*
 * Holds a word with its id and a mutable difficulty, and parcels it. The private Parcel
 * constructor reads id, word and difficulty in the same order writeToParcel writes them, so both
 * sides must change together.
 */
package com.norvovel.palavrasecreta.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Word(
    val id: String = "",
    val word: String = "",
    var difficulty: Int = 0,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        word = parcel.readString()!!,
        difficulty = parcel.readInt(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(word)
            writeInt(difficulty)
        }
    }

    companion object CREATOR : Parcelable.Creator<Word> {
        override fun createFromParcel(parcel: Parcel) = Word(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Word?>(size)
    }
}
