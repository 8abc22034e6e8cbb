/*
 * Groups words under a pack id and name, keyed by string, with a last-update time, and parcels the
 * whole pack. The map is written as its size, then one key and word pair per entry, each word
 * through Word's own writeToParcel. The Parcel constructor reads these back in that same order, so
 * the two must change together.
 */
package com.norvovel.palavrasecreta.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WordPack(
    val id: String = "",
    val name: String = "",
    val wordList: HashMap<String, Word> = hashMapOf(),
    val lastUpdate: Long = 0L,
) : Parcelable {
    /**
     * Only the id "PACK_DEFAULT" counts as available; any other id returns false.
     */
    fun isAvailable() = id == "PACK_DEFAULT"

    /**
     * The list follows HashMap iteration order, which is not sorted.
     */
    fun wordListAsList() = wordList.values.toList()

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            with(HashMap<String, Word>(size)) {
                for (i in 0 until size) {
                    put(parcel.readString()!!, Word.createFromParcel(parcel))
                }
                this
            }
        },
        parcel.readLong(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeInt(wordList.size)
            for ((key, value) in wordList) {
                writeString(key)
                value.writeToParcel(this, flags)
            }
            writeLong(lastUpdate)
        }
    }

    companion object CREATOR : Parcelable.Creator<WordPack> {
        override fun createFromParcel(parcel: Parcel) = WordPack(parcel)

        override fun newArray(size: Int) = arrayOfNulls<WordPack?>(size)
    }
}
