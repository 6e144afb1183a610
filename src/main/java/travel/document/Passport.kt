/*
 * Holds passport fields taken from a machine-readable zone record, with '<' filler stripped, and
 * carries them through an Android Parcel. The init block fills the fields from the record, and
 * toString turns them into a readable summary. writeToParcel and PassportCreator must keep the
 * same field order. Passports rebuilt from a parcel have a null record, so equality compares only
 * records.
 */
package travel.document

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import com.ralrimex.passportScan.mrz.ToStringStarter
import com.ralrimex.passportScan.mrz.MrzRecord

class Passport(val record: MrzRecord?) : Parcelable {
    var documentNumber = ""
    var issuingState = ""
    var nationality = ""
    var primaryIdentifier = ""
    var secondaryIdentifier = ""
    var dateOfBirth = ""
    var dateOfExpiry = ""
    var gender = ""
    var personalNumber = ""

    override fun describeContents(): Int = 0

    /**
     * Only the record is compared, so two passports with null records are equal whatever their
     * string fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Passport) return false
        return record == other.record
    }

    override fun hashCode(): Int = record?.hashCode() ?: 0

    override fun toString(): String {
        return run {
            val n = documentNumber
            /* join the non-blank '<'-separated parts of the secondary identifier */
            val family = secondaryIdentifier.split("<").filterNot { i -> i.isNullOrBlank() }
            val name = family.joinToString(" ")
            // The joined secondary identifier comes first on the Name line, followed by the
            // primary identifier.
            String.format(
                "Document Type: %s\n" +
                    "\n" +
                    "PassportNo: %s\nName: %s %s\nIssue Country: %s\nBirth Country: %s\ndob: %s\nexpiry: %s\ngender: %s\npersonalId: %s\n",
                "Passport",
                n,
                name,
                primaryIdentifier,
                issuingState,
                nationality,
                dateOfBirth,
                dateOfExpiry,
                gender,
                personalNumber,
            )
        }
    }

    /**
     * Unlike BorderCard, documentNumber is written first here. PassportCreator must read the
     * fields in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentNumber)
        parcel.writeString(issuingState)
        parcel.writeString(nationality)
        parcel.writeString(primaryIdentifier)
        parcel.writeString(secondaryIdentifier)
        parcel.writeString(dateOfBirth)
        parcel.writeString(dateOfExpiry)
        parcel.writeString(gender)
        parcel.writeString(personalNumber)
    }

    init {
        // With a null record, as on the parcel path, the fields stay empty until PassportCreator
        // assigns them.
        if (record != null) {
            documentNumber = record.documentNumber.replace("<", "")
            primaryIdentifier = record.primaryIdentifier.replace("<", "")
            // The '<' separators are kept because toString splits on them to build the name.
            secondaryIdentifier = record.secondaryIdentifier
            issuingState = record.issuingState.replace("<", "")
            nationality = record.nationality.replace("<", "")
            dateOfBirth = record.dateOfBirth.replace("<", "")
            dateOfExpiry = record.dateOfExpiry.replace("<", "")
            // The match ignores case. "M" gives 0x01, "F" gives 0x02, and anything else gives 0x03
            // before the label lookup.
            val nGender = when {
                "M".equals(record.gender, true) -> 0x01
                "F".equals(record.gender, true) -> 0x02
                else -> 0x03
            }
            // Any '<' in the returned label is removed as well.
            gender = ToStringStarter.genderLabel(nGender).replace("<", "")
            personalNumber = record.personalNumber.replace("<", "")
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR = PassportCreator()
    }
}
