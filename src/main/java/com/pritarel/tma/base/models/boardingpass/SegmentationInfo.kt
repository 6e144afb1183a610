/*
 * Holds the boarding gate, sequence, zone, seat and ssrList strings for one boarding pass. It
 * writes them to a Parcel in constructor order, and CREATOR rebuilds them field by field in that
 * same order.
 */
package com.pritarel.tma.base.models.boardingpass

import android.os.Parcel
import android.os.Parcelable

data class SegmentationInfo(
    var boardingGate: String? = "", 
    var boardingSequence: Int = 0, 
    var boardingZone: Int = 0, 
    var seat: String = "", 
    var ssrList: ArrayList<String> = ArrayList()
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SegmentationInfo> = object : Parcelable.Creator<SegmentationInfo> {
            override fun createFromParcel(source: Parcel): SegmentationInfo {
                // Reads follow writeToParcel's order: gate, sequence, zone, seat, list. Only
                // boardingGate may come back null, because seat and the list are forced non-null
                // with !!.
                return SegmentationInfo(
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<SegmentationInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(boardingGate)
        dest.writeInt(boardingSequence)
        dest.writeInt(boardingZone)
        dest.writeString(seat)
        dest.writeStringList(ssrList)
    }
}
