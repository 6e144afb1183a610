/*
 * Holds one traveller's booking details as a parcelable data class and derives a display number, a
 * formal name and a completeness check from them. Update methods overwrite fields in place from a
 * User or Profile, so callers that hold the same instance see the change. The isSame overloads
 * match a Passenger against another Passenger, a boarding-pass passenger or a profile. The custom
 * copy passes the same list, Name and Phone references to the new instance, so changing a list
 * through one of them shows in the other.
 */
package com.pritarel.tma.base.models.shared

import android.os.Parcelable

import com.pritarel.tma.base.models.boardingpass.BoardingPassPassenger
import com.pritarel.tma.base.models.passengers.PassengerBag
import com.pritarel.tma.base.models.user.ContactAddress
import com.pritarel.tma.base.models.user.Name
import com.pritarel.tma.base.models.user.PassengerProgram
import com.pritarel.tma.base.models.user.Phone
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.TravelDocument
import com.pritarel.tma.base.models.user.User

import kotlinx.parcelize.Parcelize

@Parcelize
data class Passenger(
    var paxType: String = "",
    var gender: String? = null,
    var name: Name? = Name(),
    var dateOfBirth: String? = null,
    var ffid: String? = null,
    var phone: Phone? = null,
    var email: String? = null,
    var nationality: String? = null,
    var passengerNumber: Int? = null,
    var passengerKey: String? = null,
    var travelDocs: ArrayList<TravelDocument> = arrayListOf(),
    var eticketNumber: String? = null,
    var travellingWith: Int? = null,
    var cultureCode: String = "EN",
    var typeCode: String = "P",
    var passengerProgram: PassengerProgram? = null,
    var customerNumber: String? = null,
    var notificationOptIn: Boolean = true,
    var passengerBags: ArrayList<PassengerBag> = arrayListOf(),
    var addresses: List<ContactAddress>? = null
) : Parcelable {

    /**
     * Turns the zero-based passengerNumber into a one-based position within the passenger's own
     * type. For ADT, CHD, TEEN and INS passengerNumber must be non-null, or the !! operator
     * throws.
     */
    fun getCorrectNumericalRepresentation(allPassengers: List<Passenger>): String {
        // Worked example: with two adults, an adult at passengerNumber 0 gives "1", and a child at
        // passengerNumber 2 gives 3 - 2 = "1". This assumes the numbering puts adults before
        // children.
        return when(paxType) {
            "ADT" -> {
                (passengerNumber!! + 1).toString()
            }
            "CHD" -> {
                // Count includes self
                val count = passengerNumber!! + 1
                // But we have to factor in our position among the
                // addults we are travelling with
                var actualNumber = count - allPassengers
                    .count { it.paxType == "ADT" }
                actualNumber.toString()
            }
            "INF" -> {
                // An infant with no passengerNumber falls back to travellingWith, so
                // travellingWith 0 or null gives "1".
                if (passengerNumber != null) {
                    // Count includes self
                    val count = passengerNumber!! + 1
                    // But we have to factor in our position among the
                    // addults we are travelling with
                    var actualNumber = count - allPassengers
                        .count { it.paxType == "ADT" || it.paxType == "CHD" }
                    // For example, with two adults, one child and an infant at passengerNumber 3,
                    // the infant gives 4 - 3 = "1".
                    actualNumber.toString()
                } else {
                    ((travellingWith ?: 0) + 1).toString()
                }
            }
            "TEEN" -> {
                (passengerNumber!! + 1).toString()
            }
            "INS" -> {
                // Count includes self
                val count = passengerNumber!! + 1
                // But we have to factor in our position among the
                // addults we are travelling with
                var actualNumber = count - allPassengers
                    .count { it.paxType == "ADT" }
                // This counts the same way as a child, subtracting only the adults.
                actualNumber.toString()
            }
            else -> {
                // Any other type keeps the zero-based number unchanged and uses "1" when it is
                // null.
                passengerNumber?.toString() ?: 1.toString()
            }
        }
    }

    /**
     * Joins title, first and last name with single spaces.
     */
    fun getFormalName(): String {
        val title = name?.title
        val first = name?.first
        return "$title $first ${name?.last}"
    }

    /**
     * A passenger counts as valid only when first name, last name and date of birth are all
     * non-null and non-empty.
     */
    fun isValidPassenger(): Boolean {
        val first = name?.first
        val last = name?.last
        val dob = dateOfBirth
        return !first.isNullOrEmpty() && !last.isNullOrEmpty() && !dob.isNullOrEmpty()
    }

    private fun updatePassengerProgram(profile: Profile) {
        // Keeps an existing program's other fields and replaces only its number; with no program
        // yet, it builds a new one.
        passengerProgram = passengerProgram?.copy(programNumber = profile.membershipNumber)
            ?: PassengerProgram("F9", null, profile.membershipNumber)
    }

    /**
     * Needs at least one profile, because profiles[0] throws on an empty list.
     */
    fun updatePassengerByUser(user: User) {
        val currentName = this.name
        if (currentName != null) {
            user.profiles.firstOrNull()?.name?.let {
                currentName.first = it.first
                currentName.last = it.last
            }
        }

        // This assigns the profile's own Name object, so the passenger and the profile then share
        // it.
        name = user.profiles[0].name
        // If the user has no membership, both program fields become null.
        passengerProgram = PassengerProgram(programLevelCode = user.membership?.programLevel, programNumber = user.membership?.programNumber)
        dateOfBirth = user.profiles[0].dateOfBirth
        gender = user.profiles[0].gender
    }

    fun updatePassengerBy(profile: Profile) {
        updatePassengerProgram(profile)
        // Builds a new Name, so later edits to the passenger's name leave the profile untouched.
        name = Name(
            profile.name.first,
            profile.name.last,
            profile.name.middle,
            profile.name.suffix,
            profile.name.title
        )
        gender = profile.gender
        dateOfBirth = profile.dateOfBirth
        nationality = profile.nationality
        // Replaces the documents inside the same list instance, so every copy sharing that list
        // sees the change too.
        travelDocs.clear()
        travelDocs.addAll(profile.travelDocuments)
    }

    fun updateContactBy(profile: Profile) {
        // The contact name keeps only first, last and title, and drops middle and suffix.
        name = Name(
            first = profile.name.first,
            last = profile.name.last,
            title = profile.name.title
        )
        email = profile.email
        // A new Phone is always set; it stays at its defaults if the profile has no phones, and a
        // missing extension becomes "".
        phone = Phone().also {
            val firstPhone = profile.phones.firstOrNull()
            if (firstPhone != null) {
                it.nationalNumber = firstPhone.nationalNumber
                it.countryCode = firstPhone.countryCode
                it.extensionNumber = firstPhone.extensionNumber ?: ""
            }
        }
    }

    /**
     * Matches on type plus first and last name only, so two passengers with the same type and name
     * count as the same.
     */
    fun isSame(passenger: Passenger): Boolean {
        return passenger.paxType == this.paxType
                && passenger.name?.first == this.name?.first
                && passenger.name?.last == this.name?.last
    }

    // Copies every field except the addresses, which fall back to their default
    fun copy(): Passenger {
        return Passenger(
            paxType, gender, name, dateOfBirth, ffid, phone, email, nationality, passengerNumber,
            passengerKey, travelDocs, eticketNumber, travellingWith, cultureCode, typeCode, passengerProgram,
            customerNumber, notificationOptIn, passengerBags
        )
    }

    /**
     * With a null profile, every compared value on that side is null, so this is true only when
     * all five passenger fields are null too.
     */
    fun isSame(profile: Profile?): Boolean {
        return this.name?.first == profile?.name?.first
                && this.name?.last == profile?.name?.last
                && this.passengerProgram?.programNumber == profile?.membershipNumber
                && this.gender == profile?.gender
                && this.dateOfBirth == profile?.dateOfBirth
    }

    /**
     * Uses the same type-and-name rule as the Passenger overload.
     */
    fun isSame(passenger: BoardingPassPassenger): Boolean {
        return passenger.paxType == this.paxType
                && passenger.name?.first == this.name?.first
                && passenger.name?.last == this.name?.last
    }
}
