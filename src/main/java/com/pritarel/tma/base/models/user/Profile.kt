/*
 * Holds a traveller's profile, can be built from a Passenger, and derives a frequent-flyer number
 * and prefix from ffid. Parcelling is written by hand: writeToParcel and Creator.createFromParcel
 * must walk the fields in the same order, with a 0/1 marker before each nullable nested object and
 * a count before each list. CREATOR hands that Creator to Android, and toHkeCompanion flattens the
 * name parts into an HkeCompanion.
 */
package com.pritarel.tma.base.models.user

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.pritarel.tma.base.models.annotations.Exclude
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.utils.TMAPatterns

data class Profile(
    var id: String? = null,
    var address: Address? = Address(),
    var dateOfBirth: String? = "",
    var email: String = "",
    var ffid: String? = "",
    var gender: String? = null,
    var name: Name = Name(),
    var nationality: String? = null,
    var organization: Organization? = Organization(),
    var phones: ArrayList<Phone> = arrayListOf(Phone()),
    var travelDocuments: ArrayList<TravelDocument> = arrayListOf(),
    var paxType: String? = "ADT",
    var membershipNumber: String? = null,
    var airline: String = ""
) : Parcelable {
    /**
     * Declared in the body, so primId is outside the data-class equals, hashCode and generated
     * copy. writeToParcel never writes it, so an unparcelled Profile has 0.
     */
    @Exclude
    var primId: Long = 0

    /**
     * Null passenger fields become "", an empty Name or one default Phone; id is always null and
     * membershipNumber comes from the passenger's program number.
     */
    constructor(passenger: Passenger, airline: String = "") : this(
        null,
        Address(),
        passenger.dateOfBirth ?: "",
        passenger.email ?: "",
        passenger.ffid ?: "",
        passenger.gender,
        passenger.name ?: Name(),
        passenger.nationality ?: "",
        Organization(),
        arrayListOf(passenger.phone ?: Phone()),
        passenger.travelDocs,
        passenger.paxType,
        passenger.passengerProgram?.programNumber,
        airline
    )

    // A number without a two-letter prefix is treated as a TF number.
    val memberId: String
        get() {
            // Example: "12345" has prefix "12", which fails the letters pattern, so it becomes
            // "TF12345" and returns "12345". "AY987" returns "987". A lettered prefix other than
            // TF or AY, or an ffid of two characters or fewer, returns "".
            var ffid = this.ffid
            if (ffid != null && ffid.isNotEmpty() && ffid.length > 2) {
                var prefix = ffid.substring(0, 2)
                if (!TMAPatterns.LETTERS.matcher(prefix).matches()) {
                    ffid = "TF$ffid"
                    prefix = "TF"
                }
                val number = ffid.substring(2, ffid.length)
                if (prefix == "TF" || prefix == "AY") {
                    return number
                }
            }
            return ""
        }

    val memberPrefixId: String
        get() {
            // Returns "TF" when the first two characters fail the letters pattern (e.g. "12345"),
            // "AY" for an AY prefix, and "" otherwise, including for a null or short ffid.
            val ffid = this.ffid
            var result = ""
            if (ffid != null && ffid.isNotEmpty() && ffid.length > 2) {
                val prefix = ffid.substring(0, 2)
                if (!TMAPatterns.LETTERS.matcher(prefix).matches()) {
                    result = "TF"
                }
                if (prefix == "AY") {
                    return prefix
                }
            }
            return result
        }

    /**
     * Copies fields up to paxType; membershipNumber and airline take their constructor defaults,
     * and withPrimid true leaves id null.
     */
    fun copy(withPrimid: Boolean): Profile {
        return Profile(
            if (withPrimid) null else id,
            address,
            dateOfBirth,
            email,
            ffid,
            gender,
            name,
            nationality,
            organization,
            phones,
            travelDocuments,
            paxType
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        // Marker 0 means null and 1 means an Address follows; createFromParcel reads this int
        // before deciding whether to read one.
        if (address == null) {
            writeInt(0)
        } else {
            writeInt(1)
            address!!.writeToParcel(parcel, flags)
        }
        writeString(dateOfBirth)
        writeString(email)
        writeString(ffid)
        writeString(gender)
        name.let { it.writeToParcel(parcel, flags) }
        writeString(nationality)
        if (organization == null) {
            writeInt(0)
        } else {
            writeInt(1)
            organization!!.writeToParcel(parcel, flags)
        }
        // The count goes first so createFromParcel can build a list of exactly that many Phones.
        writeInt(phones.size)
        phones.forEach {
            it.writeToParcel(parcel, flags)
        }
        val listTravel = travelDocuments
        writeInt(listTravel.size)
        listTravel.forEach {
            it.writeToParcel(parcel, flags)
        }
        writeString(paxType)
        writeString(membershipNumber)
        writeString(airline)
    }

    class Creator : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // Arguments follow the write order, and each readInt consumes a marker or count at the
            // point it was written; email and airline use !! because they were written non-null.
            return Profile(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcelableCreator<Name>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Organization>().createFromParcel(parcel),
                ArrayList(List(parcel.readInt()) {
                    parcelableCreator<Phone>().createFromParcel(parcel)
                }),
                ArrayList(List(parcel.readInt()) {
                    parcelableCreator<TravelDocument>().createFromParcel(parcel)
                }),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }

    /**
     * Null title, last, first or middle names become "", and the final argument is always "".
     */
    fun toHkeCompanion(): HkeCompanion {
        return HkeCompanion(
            this.id,
            this.name.title ?: "",
            this.name.last ?: "",
            this.name.first ?: "",
            this.name.middle ?: "",
            this.dateOfBirth,
            this.gender,
            this.paxType,
            this.email,
            ""
        )
    }
}
