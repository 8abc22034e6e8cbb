/*
 * Holds the options of one game (game type, chosen packs, optional difficulties and language, and
 * the word, skip and time amounts) so they can be read from JSON through Gson and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must stay in step:
 * each field is read in exactly the order it is written, PackConfig entries use their own parcel
 * code, and each nullable field is preceded by a 0/1 presence flag.
 */
package com.norvovel.palavrasecreta.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson accepts each field under its main key or any listed alternate key; difficultyList and
 * language have no alternates, so only their own keys fill them.
 */
@Keep
data class GameSettings(
    @SerializedName(value = "gameType", alternate = ["GameType", "e"]) val gameType: GameType,
    @SerializedName(value = "packList", alternate = ["f"]) val packList: List<PackConfig>,
    @SerializedName("difficultyList") val difficultyList: List<DifficultyEnum>? = null,
    @SerializedName(value = "words", alternate = ["g"]) val words: Float,
    @SerializedName(value = "skips", alternate = ["h"]) val skips: Float,
    @SerializedName(value = "time", alternate = ["i"]) val time: Float,
    @SerializedName("language") val language: LanguagesEnum? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!.let { GameType.valueOf(it) },
        mutableListOf<PackConfig>().also {
            val size = parcel.readInt()
            repeat(size) { _ -> it.add(PackConfig.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else mutableListOf<DifficultyEnum>().also {
            val size = parcel.readInt()
            repeat(size) { _ -> it.add(DifficultyEnum.valueOf(parcel.readString()!!)) }
        },
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else LanguagesEnum.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameType.name)
        parcel.writeInt(packList.size)
        for (item in packList) {
            item.writeToParcel(parcel, flags)
        }
        if (this.difficultyList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(difficultyList.size)
            for (item in difficultyList) {
                parcel.writeString(item.name)
            }
        }

        parcel.writeFloat(words)
        parcel.writeFloat(skips)
        parcel.writeFloat(time)
        if (this.language == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(language.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameSettings> {
        override fun createFromParcel(parcel: Parcel): GameSettings {
            return GameSettings(parcel)
        }

        override fun newArray(size: Int): Array<GameSettings?> {
            return arrayOfNulls(size)
        }
    }
}
