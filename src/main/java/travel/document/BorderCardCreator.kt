/*
 * Rebuilds a BorderCard from a Parcel by reading its nine strings in the order
 * BorderCard.writeToParcel writes them. The rebuilt card has a null record.
 */
package travel.document

import android.os.Parcel
import android.os.Parcelable

class BorderCardCreator : Parcelable.Creator<BorderCard> {
    override fun createFromParcel(parcel: Parcel): BorderCard = BorderCard(null).also {
        // orEmpty turns a null read into an empty string, so every field stays non-null.
        it.personalNumber = parcel.readString().orEmpty()
        it.issuingState = parcel.readString().orEmpty()
        it.nationality = parcel.readString().orEmpty()
        it.primaryIdentifier = parcel.readString().orEmpty()
        it.secondaryIdentifier = parcel.readString().orEmpty()
        it.dateOfBirth = parcel.readString().orEmpty()
        it.dateOfExpiry = parcel.readString().orEmpty()
        it.gender = parcel.readString().orEmpty()
        it.documentNumber = parcel.readString().orEmpty()
    }

    /**
     * Returns an array of the requested size filled with nulls.
     */
    override fun newArray(size: Int): Array<BorderCard?> = arrayOfNulls(size)
}
