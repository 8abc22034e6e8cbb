/*
 * Identifies one participant by numeric id, name, color and optional image, and can be read from
 * JSON via Gson or passed through Parcels.
 */
package com.norvovel.palavrasecreta.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * image has no SerializedName, so Gson maps it only under its property name.
 */
@Keep
data class Player(
    @SerializedName(value = "id", alternate = ["e"]) val id: Int,
    @SerializedName(value = "name", alternate = ["f"]) val name: String,
    @SerializedName(value = "color", alternate = ["g"]) val color: PlayerColorEnum,
    val image: String? = null
) : Parcelable {
    /**
     * Reads id, name, color name and nullable image in the order writeToParcel writes them; an
     * unknown color name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!.let { PlayerColorEnum.valueOf(it) },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(color.name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player {
            return Player(parcel)
        }

        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }
}
