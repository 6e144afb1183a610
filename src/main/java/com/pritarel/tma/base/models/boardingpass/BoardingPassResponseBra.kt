/*
 * Carries one passenger and their boarding passes through an Android Parcel. writeToParcel stores
 * the passenger, then a count, then each pass inline, and createFromParcel must read these back in
 * exactly that order.
 */
package com.pritarel.tma.base.models.boardingpass

import android.os.Parcel
import android.os.Parcelable
import com.pritarel.tma.base.models.shared.Passenger

data class BoardingPassResponseBra(
    var passenger: Passenger,
    var boardingPasses: ArrayList<BoardingPassBra>
) : Parcelable
{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BoardingPassResponseBra> = object : Parcelable.Creator<BoardingPassResponseBra> {
            override fun createFromParcel(source: Parcel): BoardingPassResponseBra {
                val passenger = source.readParcelable<Passenger>(BoardingPassResponseBra::class.java.classLoader)!!
                // The count written first says how many passes follow. Each pass is read inline
                // through BoardingPassBra.CREATOR, not as a nested Parcelable, to match how
                // writeToParcel writes them.
                val nbCoolEntries = source.readInt()
                val boardingPasses = ArrayList<BoardingPassBra>(nbCoolEntries)
                for (i in 0 until nbCoolEntries) {
                    boardingPasses.add(BoardingPassBra.CREATOR.createFromParcel(source))
                }
                return BoardingPassResponseBra(passenger, boardingPasses)
            }
            override fun newArray(size: Int): Array<BoardingPassResponseBra?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(passenger, flags)
        // The size goes before the entries so the reader knows when to stop. An empty list writes
        // only 0.
        dest.writeInt(boardingPasses.size)
        for (entry in boardingPasses) {
            entry.writeToParcel(dest, flags)
        }
    }
}
