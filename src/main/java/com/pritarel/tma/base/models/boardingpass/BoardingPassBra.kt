/*
 * Holds one boarding pass (reference, barcode data, passenger, segments, boarding priority,
 * services and flight info) and flattens it into an Android Parcel and back. writeToParcel writes
 * the fields in a fixed order and Creator reads them back in that same order, so the two must
 * always change together. Each nullable list is written as a presence flag, then a count, then its
 * items. Segments travel as full parcelables with class info, while services are written raw and
 * read back through BPService.CREATOR.
 */
package com.pritarel.tma.base.models.boardingpass

import android.os.Parcel
import android.os.Parcelable
import com.pritarel.tma.base.models.flight.FlightInfo
import com.pritarel.tma.base.models.shared.Passenger

data class BoardingPassBra(
        var reference: String = "",
        var barcodeData: String = "",
        var passenger: Passenger = Passenger(),
        var segmentationInfo: ArrayList<SegmentationInfo>? = arrayListOf(),
        var boardingPriority: String = "",
        var services: ArrayList<BPService>? = null,
        var flightInfo: FlightInfo = FlightInfo()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(reference)
            it.writeString(barcodeData)
            it.writeParcelable(passenger, flags)
            // A flag of 1 and then the count come before the items, and a null list writes only 0,
            // so the reader can tell null from empty; two segments write 1, 2, then two
            // parcelables.
            segmentationInfo?.let { array ->
                it.writeInt(1)
                it.writeInt(array.size)
                array.forEach { item ->
                    it.writeParcelable(item, flags)
                }
            } ?: run {
                it.writeInt(0)
            }
            it.writeString(boardingPriority)
            services?.let { array->
                it.writeInt(1)
                it.writeInt(array.size)
                array.forEach { item ->
                    item.writeToParcel(it, flags)
                }
            } ?: run {
                it.writeInt(0)
            }
            it.writeParcelable(flightInfo, flags)
        }
    }

    class Creator : Parcelable.Creator<BoardingPassBra> {
        override fun createFromParcel(parcel: Parcel): BoardingPassBra {
            // Arguments are read in exactly the order writeToParcel wrote them, and a reordering
            // misaligns every later field; each !! throws NullPointerException if a string or
            // parcelable comes back null.
            return BoardingPassBra(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable<Passenger>(BoardingPassBra::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val objects = ArrayList<SegmentationInfo>(size)
                        repeat(size) {
                            objects.add(parcel.readParcelable<SegmentationInfo>(BoardingPassBra::class.java.classLoader)!!)
                        }
                        objects
                    },
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val objects = ArrayList<BPService>(size)
                        repeat(size) {
                            objects.add(BPService.CREATOR.createFromParcel(parcel))
                        }
                        objects
                    },
                    parcel.readParcelable<FlightInfo>(BoardingPassBra::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<BoardingPassBra?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardingPassBra> = Creator()
    }
}
