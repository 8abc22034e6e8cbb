/*
 * Describes a word pack by id, display name, update counter and optional store product, and
 * carries it through Android Parcels. It also decides whether the pack can be played given a
 * billing client, and gives each known pack id a fixed rank.
 */
package com.norvovel.palavrasecreta.models

import app.util.AppUtils

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.android.billingclient.api.a_2

@Keep
data class PackConfig(
    val id: String = "",
    val name: String = "",
    val lastUpdate: Int = 0,
    val productId: String? = null
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them; only productId may be null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    )

    // Packs without a product id are always available; otherwise the product must be purchased (state 1)
    fun isAvailable(billingClient: a_2?): Boolean {
        productId?.let {
            // A pack that has a product id counts as unavailable when no billing client is given.
            return if (billingClient == null) false
            else {
                val purchaseState = AppUtils.getPurchaseState(billingClient, it)
                purchaseState != null && purchaseState == 1
            }
        } ?: run { return true }
    }

    fun orderPriority(): Int {
        // The three known ids get 0 to 2; any other id, such as a custom pack, gets 3.
        return when (this.id) {
            "PACK_DEFAULT" -> 0
            "PACK_PREMIUM" -> 1
            "PACK_ADS" -> 2
            else -> 3
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(lastUpdate)
        parcel.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackConfig> {
        override fun createFromParcel(parcel: Parcel): PackConfig {
            return PackConfig(parcel)
        }

        override fun newArray(size: Int): Array<PackConfig?> {
            return arrayOfNulls(size)
        }
    }
}
