/*
 * Parcels a passenger's first name, last name and title as three strings, always read back in the
 * order they were written.
 */
package com.pritarel.tma.base.models.booking

import android.os.Parcel
import android.os.Parcelable

data class BookingPassenger(val firstName: String, val lastName: String, val title: String) :
  Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(title)
  }

  companion object CREATOR : Parcelable.Creator<BookingPassenger> {
    override fun createFromParcel(parcel: Parcel): BookingPassenger {
      // Arguments are evaluated left to right, which matches the write order. Each !! throws if
      // the parcel held a null string.
      return BookingPassenger(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<BookingPassenger?> {
      return arrayOfNulls(size)
    }
  }
}
