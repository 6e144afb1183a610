/*
 * Carries three strings and lets Android pass them between components as a Parcel. writeToParcel
 * writes name, type and description in that order, and Creator rebuilds an instance by reading
 * them back in the same order.
 */
package com.pritarel.tma.base.models.boardingpass

import android.os.Parcel
import android.os.Parcelable

data class BPService(
    var name: String = "",
    var type: String = "",
    var description: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(type)
        out.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BPService> {
        override fun createFromParcel(parcel: Parcel): BPService {
            // Reads must follow the write order exactly, and a null string read here makes the !!
            // throw.
            return BPService(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BPService?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BPService> = Creator()
    }
}
