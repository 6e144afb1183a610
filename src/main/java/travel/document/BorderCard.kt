/*
 * Holds the fields of a border crossing card taken from a machine-readable zone record, with '<'
 * filler stripped, and carries them through an Android Parcel. The init block fills the fields
 * from the record. writeToParcel and BorderCardCreator must use the same field order, and cards
 * rebuilt from a parcel have a null record.
 */
package travel.document

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import com.ralrimex.passportScan.mrz.ToStringStarter
import com.ralrimex.passportScan.mrz.MrzRecord

class BorderCard(val record: MrzRecord?) : Parcelable {
    var personalNumber   = ""
    var issuingState     = ""
    var nationality      = ""
    var primaryIdentifier = ""
    var secondaryIdentifier = ""
    var dateOfBirth      = ""
    var dateOfExpiry     = ""
    var gender           = ""
    var documentNumber   = ""

    override fun describeContents(): Int = 0

    /**
     * Equality uses only the record (two null records count as equal), so the string fields never
     * affect equals or hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderCard) return false
        return record == other.record
    }

    override fun hashCode(): Int = record?.hashCode() ?: 0

    /**
     * Only the document number, issuing state and expiry date are shown; the document type label
     * is fixed.
     */
    override fun toString(): String =
        String.format(
            "Document Type: %s\n" +
                "\n" +
                "Document no: %s\n" +
                "Issue Country: %s\n" +
                "Expiry Date: %s\n",
            "Border Crossing Card",
            documentNumber,
            issuingState,
            dateOfExpiry,
        )

    /**
     * This write order, with personalNumber first, must match the read order in
     * BorderCardCreator.createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(personalNumber)
        parcel.writeString(issuingState)
        parcel.writeString(nationality)
        parcel.writeString(primaryIdentifier)
        parcel.writeString(secondaryIdentifier)
        parcel.writeString(dateOfBirth)
        parcel.writeString(dateOfExpiry)
        parcel.writeString(gender)
        parcel.writeString(documentNumber)
    }

    init {
        // With a null record, as on the parcel path, every field stays an empty string until the
        // creator assigns it.
        if (record != null) {
            // Removing every '<' drops MRZ padding, so for example "AB12<<" becomes "AB12".
            personalNumber = record.personalNumber.replace("<", "")
            primaryIdentifier = record.primaryIdentifier.replace("<", "")
            // The secondary identifier keeps its '<' separators, unlike the other fields.
            secondaryIdentifier = record.secondaryIdentifier
            issuingState = record.issuingState.replace("<", "")
            nationality = record.nationality.replace("<", "")
            dateOfBirth = record.dateOfBirth.replace("<", "")
            dateOfExpiry = record.dateOfExpiry.replace("<", "")
            // A case-insensitive match maps "M" or "m" to 0x01 and "F" or "f" to 0x02; any other
            // value, including an empty one, maps to 0x03.
            val nGender = when {
                "M".equals(record.gender, true) -> 0x01
                "F".equals(record.gender, true) -> 0x02
                else -> 0x03
            }
            gender = ToStringStarter.genderLabel(nGender).replace("<", "")
            documentNumber = record.documentNumber.replace("<", "")
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR = BorderCardCreator()
    }
}
