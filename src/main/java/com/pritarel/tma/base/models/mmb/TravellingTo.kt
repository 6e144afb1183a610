/*
 * Holds address and contact details for a destination and flattens them to and from an Android
 * Parcel by hand. writeToParcel and createFromParcel must keep the same order: five strings, then
 * a phone presence flag followed by the phone's own data only when present, then the email.
 * Changing one side alone shifts every later read.
 */
package com.pritarel.tma.base.models.mmb

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.pritarel.tma.base.models.user.Phone

data class TravellingTo (
    var address: String = "",
    var city: String = "",
    var country: String = "",
    var state: String = "",
    var zipCode: String = "",
    var phone: Phone? = Phone(),
    var emailAddress: String? = "",
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(city)
        out.writeString(country)
        out.writeString(state)
        out.writeString(zipCode)
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val phone = this.phone
        if (phone == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            phone.writeToParcel(out, flags)
        }
        out.writeString(emailAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravellingTo> {
        override fun createFromParcel(parcel: Parcel): TravellingTo {
            // The five address strings are asserted non-null, so a null written there makes
            // reading throw.
            return TravellingTo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { hasPhone ->
                    if (hasPhone == 0) {
                        null
                    } else {
                        // Phone's creator must consume exactly what Phone.writeToParcel wrote, or
                        // the email read misaligns.
                        parcelableCreator<Phone>().createFromParcel(parcel)
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TravellingTo?> {
            return arrayOfNulls(size)
        }
    }
}
