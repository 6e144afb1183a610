/*
 * Rebuilds a Passport from a Parcel by reading nine strings in the order Passport.writeToParcel
 * writes them. The rebuilt passport has a null record.
 */
package travel.document

import android.os.Parcel
import android.os.Parcelable

class PassportCreator : Parcelable.Creator<Passport> {
    override fun createFromParcel(parcel: Parcel): Passport = Passport(null).also {
        // orEmpty replaces a null read with an empty string, so the fields stay non-null.
        it.documentNumber = parcel.readString().orEmpty()
        it.issuingState = parcel.readString().orEmpty()
        it.nationality = parcel.readString().orEmpty()
        it.primaryIdentifier = parcel.readString().orEmpty()
        it.secondaryIdentifier = parcel.readString().orEmpty()
        it.dateOfBirth = parcel.readString().orEmpty()
        it.dateOfExpiry = parcel.readString().orEmpty()
        it.gender = parcel.readString().orEmpty()
        it.personalNumber = parcel.readString().orEmpty()
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<Passport?> = arrayOfNulls(size)
}
