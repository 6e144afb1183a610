/*
 * Mutable billing address that Android can pass between components as a Parcel, matched against
 * passengers and filled in from a user profile. writeToParcel and CREATOR must keep the same field
 * order, with phone written and read as a nested Parcelable. Both isSame overloads compare only
 * paxType and first and last names, ignoring every contact field.
 */
package com.pritarel.tma.base.models.shared

import android.os.Parcel
import android.os.Parcelable

import com.pritarel.tma.base.models.boardingpass.BoardingPassPassenger
import com.pritarel.tma.base.models.user.Phone
import com.pritarel.tma.base.models.user.Profile

data class BillingAddress(
    var paxType: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var postalCode: String? = null,
    var address: String? = null,
    var country: String? = null,
    var city: String? = null,
    var state: String? = null,
    var phone: Phone? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order; createFromParcel reads them back by position, so adding
     * or reordering a field needs the same change in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paxType)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(postalCode)
        out.writeString(address)
        out.writeString(country)
        out.writeString(city)
        out.writeString(state)
        out.writeParcelable(phone, flags)
    }

    /**
     * True only when pax type, first name and last name all match; a passenger with no name
     * matches only when both names here are null.
     */
    fun isSame(passenger: BoardingPassPassenger): Boolean {
        return (
            (passenger.paxType == paxType) &&
                (passenger.name?.first == firstName) &&
                (passenger.name?.last == lastName))
    }

    fun isSame(passenger: Passenger): Boolean {
        return (
            (passenger.paxType == paxType) &&
                (passenger.name?.first == firstName) &&
                (passenger.name?.last == lastName))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingAddress> = object :
            Parcelable.Creator<BillingAddress> {
            // paxType is non-null, so its read is forced with !!, and a null in that slot throws.
            override fun createFromParcel(parcel: Parcel) = BillingAddress(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(BillingAddress::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<BillingAddress?>(size)
        }
    }

    fun updateBillingAddressBy(profile: Profile) {
        firstName = profile.name.first
        lastName = profile.name.last
        email = profile.email
        // When the profile has no address, these four fields become empty strings, but state
        // becomes null.
        postalCode = profile.address?.postCode ?: ""
        address = profile.address?.address1 ?: ""
        country = profile.address?.country ?: ""
        city = profile.address?.city ?: ""
        state = profile.address?.state
        val phone1 = profile.phones.firstOrNull()
        // A new Phone always replaces the old one, so with no profile phone the number fields stay
        // as a fresh Phone() leaves them.
        phone = Phone()
        if (phone1 != null) {
            phone?.nationalNumber = phone1.nationalNumber
            phone?.countryCode = phone1.countryCode
            phone?.extensionNumber = phone1.extensionNumber
        }
    }
}
