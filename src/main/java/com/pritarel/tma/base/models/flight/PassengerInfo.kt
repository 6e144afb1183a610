/*
 * Holds one passenger's check-in state and carries it across Android Parcels, writing each boolean
 * as an int. The nullable status is written as a presence marker followed by a value.
 * writeToParcel and createFromParcel must keep the same field order, because a Parcel is read back
 * in sequence with no field names. Adding or reordering a field means changing both methods
 * together.
 */
package com.pritarel.tma.base.models.flight

import android.os.Parcel
import android.os.Parcelable

data class PassengerInfo(
    var checkInEnabled: Boolean = false,
    var checkInStart: String = "",
    var checkInEnd: String = "",
    var passengerNumber: Int = 0,
    var checkedIn: Boolean = false,
    var barcodeAllowed: Boolean = false,
    var iatcStatus: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (checkInEnabled) 1 else 0)
        out.writeString(checkInStart)
        out.writeString(checkInEnd)
        out.writeInt(passengerNumber)
        out.writeInt(if (checkedIn) 1 else 0)
        out.writeInt(if (barcodeAllowed) 1 else 0)

        // Nullable flag: a presence marker precedes the value
        if (iatcStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: false writes 1 then 0, and true writes 1 then 1.
            out.writeInt(if ((iatcStatus as Boolean)) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PassengerInfo> = object : Parcelable.Creator<PassengerInfo> {

            override fun createFromParcel(parcel: Parcel): PassengerInfo {
                val checkInEnabled = parcel.readInt() != 0
                // The !! holds because both strings are non-null String properties, so
                // writeToParcel never writes null here.
                val checkInStart = parcel.readString()!!
                val checkInEnd = parcel.readString()!!
                val passengerNumber = parcel.readInt()
                val checkedIn = parcel.readInt() != 0
                val barcodeAllowed = parcel.readInt() != 0
                // The second readInt runs only when the marker is nonzero, matching the one or two
                // ints written above.
                val iatcStatus = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                return PassengerInfo(
                    checkInEnabled,
                    checkInStart,
                    checkInEnd,
                    passengerNumber,
                    checkedIn,
                    barcodeAllowed,
                    iatcStatus
                )
            }

            override fun newArray(size: Int): Array<PassengerInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
