/*
 * Pairs one passenger with their boarding passes and makes the pair Parcelable. The passenger and
 * each pass go through writeParcelable and readParcelable, which record the class name. Both sides
 * therefore resolve them with this class's class loader, and the list of passes is framed by its
 * size.
 */
package com.pritarel.tma.base.models.boardingpass

import android.os.Parcel
import android.os.Parcelable

import com.pritarel.tma.base.models.shared.Passenger

data class BoardingPassResponse(var passenger: Passenger,
                                var boardingPasses: ArrayList<BoardingPass>) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(BoardingPassResponse::class.java.classLoader)!!,
            parcel.readInt().let {
                // The list is built with a nullable element type to match what readParcelable
                // returns, then cast to the non-null type.
                val bps = ArrayList<BoardingPass?>(it)
                for(idx in 0 until it){
                    bps.add(parcel.readParcelable<BoardingPass>(BoardingPassResponse::class.java.classLoader))
                }
                bps as ArrayList<BoardingPass>
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(passenger, flags)
        // The count goes before the items so the constructor knows how many readParcelable calls
        // to make, and the two orders must stay the same.
        parcel.writeInt(boardingPasses.size)
        boardingPasses.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoardingPassResponse> {
        override fun createFromParcel(parcel: Parcel): BoardingPassResponse {
            return BoardingPassResponse(parcel)
        }

        override fun newArray(size: Int): Array<BoardingPassResponse?> {
            return arrayOfNulls(size)
        }
    }
}
