/*
 * Records one turn: its position, the status of each word shown and the ids of the two players
 * involved. A score and a success rate are derived from the word statuses. The turn is Parcelable,
 * and list entries are written through WordStatus's own parcel code.
 */
package com.norvovel.palavrasecreta.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Turn(
    @SerializedName(value = "position", alternate = ["e"]) val position: Int,
    @SerializedName(value = "list", alternate = ["f"]) val list: List<WordStatus>,
    @SerializedName(value = "player1Id", alternate = ["g"]) val player1Id: Int,
    @SerializedName(value = "player2Id", alternate = ["h"]) val player2Id: Int
) : Parcelable {
    /**
     * Reads the position, then the list count followed by that many WordStatus entries, then both
     * player ids, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<WordStatus>().also {
            val size = parcel.readInt()
            repeat(size) { _ -> it.add(WordStatus.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(player1Id)
        parcel.writeInt(player2Id)
    }

    override fun describeContents(): Int {
        return 0
    }

    val point: Int get() {
        return list.filter { it == WordStatus.CORRECT }.size
    }

    val percentage: Float get() {
        // Point divided by list size times 100: 3 CORRECT out of 5 words gives 60, and an empty
        // list gives 0/0, which is NaN in Float arithmetic.
        return ((this.point.toFloat() / list.size) * 100)
    }

    companion object CREATOR : Parcelable.Creator<Turn> {
        override fun createFromParcel(parcel: Parcel): Turn {
            return Turn(parcel)
        }

        override fun newArray(size: Int): Array<Turn?> {
            return arrayOfNulls(size)
        }
    }
}
