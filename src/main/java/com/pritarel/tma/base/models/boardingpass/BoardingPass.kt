/*
 * Holds a boarding pass's passenger, flight, barcode and gate data and moves it across Android
 * Parcels. writeToParcel writes each field in declaration order, including a counted list of
 * segments and nested Parcelable objects. Creator.createFromParcel reads the same sequence back
 * into the constructor by position, so adding, removing or reordering a field means changing both
 * methods together. CREATOR, exposed as a static field, is what the framework uses to rebuild
 * instances.
 */
package com.pritarel.tma.base.models.boardingpass

import android.os.Parcel
import android.os.Parcelable
import com.pritarel.tma.base.models.flight.FlightInfo
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

data class BoardingPass(
    var reference: String = "",
    var barcodeData: String = "",
    var boardingPriority: Boolean = false,
    var passenger: BoardingPassPassenger = BoardingPassPassenger(),
    var productClass: String = "",
    var segmentationInfo: ArrayList<SegmentationInfo> = arrayListOf(),
    var flightInfo: FlightInfo = FlightInfo(),
    var status: String = "",
    var boardingPassTime: String? = SimpleDateFormat("dd MMM yyyy, HH:mm").format(Date()),
    var barcodeAllowed: Boolean?,
    var journeyReference: String? = "",
    @SerializedName("iatcStatus")
    var iatcStatus: Boolean? = null,
    var verifiedDocument: Boolean = false,
    val isInhibited: Boolean = false,
    val isSelectee: Boolean = false,
    val tag: String? = null,
    val gateClosingTime: String? = null,
    val gateCloseOffset: Int? = null
) : Parcelable {

    /**
     * Yields an empty string instead of null when no time was set.
     */
    fun getFormattedTimestamp(): String {
        return boardingPassTime ?: ""
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reference)
        out.writeString(barcodeData)
        out.writeInt(if (boardingPriority) 1 else 0)
        out.writeParcelable(passenger, flags)
        out.writeString(productClass)
        // The count goes first so the reader knows how many Parcelable elements follow; two
        // segments write 2 and then two entries.
        out.writeInt(segmentationInfo.size)
        segmentationInfo.forEach { out.writeParcelable(it, flags) }
        out.writeParcelable(flightInfo, flags)
        out.writeString(status)
        out.writeString(boardingPassTime)
        // Nullable flags take two ints: a lone 0 means null, otherwise 1 is followed by 1 for true
        // or 0 for false.
        if (barcodeAllowed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (barcodeAllowed == true) 1 else 0)
        }
        out.writeString(journeyReference)
        if (iatcStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (iatcStatus == true) 1 else 0)
        }
        out.writeInt(if (verifiedDocument) 1 else 0)
        out.writeInt(if (isInhibited) 1 else 0)
        out.writeInt(if (isSelectee) 1 else 0)
        out.writeString(tag)
        out.writeString(gateClosingTime)
        // The offset uses the same presence-flag scheme: null writes 0, and an offset of 15 writes
        // 1 then 15.
        if (gateCloseOffset == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gateCloseOffset)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BoardingPass> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BoardingPass {
            // Arguments are positional and consume the parcel in the write order; the !! reads
            // throw if a non-null field comes back null.
            return BoardingPass(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable<BoardingPassPassenger>(BoardingPass::class.java.classLoader)!!,
                parcel.readString()!!,
                // elements are added unchecked, as written
                ArrayList<SegmentationInfo?>().apply {
                    // Reads the count written before the list, then reads that many elements.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readParcelable<SegmentationInfo>(BoardingPass::class.java.classLoader))
                    }
                } as ArrayList<SegmentationInfo>,
                parcel.readParcelable<FlightInfo>(BoardingPass::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BoardingPass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardingPass> = Creator()
    }
}
