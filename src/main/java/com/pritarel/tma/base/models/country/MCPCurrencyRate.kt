/*
 * Carries a rate between a base and a selected currency code, plus a rate identifier, and
 * implements Parcelable so it can travel in Android Bundles and Intents.
 */
package com.pritarel.tma.base.models.country

import android.os.Parcel
import android.os.Parcelable

data class MCPCurrencyRate (
    val baseCurrency: String = "",
    val selectedCurrency: String = "",
    val rate: Double = 0.0,
    val rateId: String = ""
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MCPCurrencyRate> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and createFromParcel must read them back in exactly
     * this order.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(baseCurrency)
        out.writeString(selectedCurrency)
        out.writeDouble(rate)
        out.writeString(rateId)
    }

    class Creator : Parcelable.Creator<MCPCurrencyRate> {
        /**
         * Non-null assertions hold because writeToParcel only writes non-null Kotlin strings.
         */
        override fun createFromParcel(parcel: Parcel) = MCPCurrencyRate(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<MCPCurrencyRate?>(size)
    }
}
