/*
 * Holds a mutable emergency contact that can pass between Android components as a Parcel and can
 * be filled from a user Profile. writeToParcel and Creator.createFromParcel must keep the same
 * field order. CREATOR is the static field Android looks up to rebuild instances.
 */
package com.pritarel.tma.base.models.mmb

import android.os.Parcel
import android.os.Parcelable
import com.pritarel.tma.base.models.user.Phone
import com.pritarel.tma.base.models.user.Profile

data class EmergencyContact(
    var country: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var phone: Phone = Phone(),
    var relation: String = ""
) : Parcelable {

    /**
     * Writes country, first name, last name, phone and relation in this order. createFromParcel
     * reads them back by position, so reordering either side puts values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeParcelable(phone, flags)
        parcel.writeString(relation)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EmergencyContact> {
        override fun createFromParcel(parcel: Parcel): EmergencyContact {
            return EmergencyContact(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Phone>(EmergencyContact::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EmergencyContact?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmergencyContact> = Creator()
    }

    /**
     * Overwrites both names from the profile and keeps the current country when nationality is
     * null. It always replaces phone with a new Phone.
     */
    fun updateEmergencyContactBy(profile: Profile) {
        firstName = profile.name.first
        lastName = profile.name.last
        profile.nationality?.let { country = it }
        phone = Phone().apply {
            // Copy only when the profile has a phone; otherwise keep the defaults
            profile.phones.firstOrNull()?.let { first ->
                nationalNumber = first.nationalNumber
                countryCode = first.countryCode
                extensionNumber = first.extensionNumber
            }
        }
    }
}
