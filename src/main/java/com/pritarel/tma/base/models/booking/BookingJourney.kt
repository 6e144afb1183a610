/*
 * Carries a journey type and its ordered flights through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: the type first, then the
 * flight count, then each flight.
 */
package com.pritarel.tma.base.models.booking

import android.os.Parcel
import android.os.Parcelable

import com.pritarel.tma.base.models.flight.Flight

data class BookingJourney(val type: String="",
                          val flights: List<Flight> = ArrayList()
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type)

    // The count tells createFromParcel how many Flight parcelables to read back. An empty list
    // writes 0, and the loop then reads nothing.
    parcel.writeInt(flights.size)
    for (flight in flights) {
      parcel.writeParcelable(flight, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<BookingJourney> {
    override fun createFromParcel(parcel: Parcel): BookingJourney {
      val type = parcel.readString()!!
      val numFlights = parcel.readInt()
      val flights = mutableListOf<Flight>()

      for (i in 0 until numFlights) {
        val flight = parcel.readParcelable<Flight>(BookingJourney::class.java.classLoader)
        flights.add(flight!!)
      }

      return BookingJourney(type, flights)
    }

    override fun newArray(size: Int): Array<BookingJourney?> {
      return arrayOfNulls(size)
    }
  }
}
