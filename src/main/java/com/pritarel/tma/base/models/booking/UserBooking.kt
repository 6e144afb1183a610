/*
 * Models a user's booking with its journeys, passengers and journey info, and copies it to and
 * from an Android Parcel by hand. writeToParcel writes the fields in a fixed order, putting each
 * list's size before its elements. CREATOR.createFromParcel reads them back in that same order, so
 * the two must be changed together. Two computed properties return the flights of the first
 * inbound or outbound journey that has any.
 */
package com.pritarel.tma.base.models.booking

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.pritarel.tma.base.models.flight.Flight

data class UserBooking(var reference: String = "", var userId: String = "", var journeys: ArrayList<BookingJourney> = ArrayList(), var passengers: ArrayList<BookingPassenger> = ArrayList(), var status: String ="", var type: String = "", var journeyInfo: ArrayList<JourneyInfo> = ArrayList(), var isTravelAgency: Boolean = false) : Parcelable {

    /**
     * Takes the first journey typed "Inbound" that has flights, and returns a new list holding
     * them; later inbound journeys are ignored.
     */
    val inBoundFlights: ArrayList<Flight>
        get() {

            // forEach is inline, so the return inside it leaves the getter, not just the lambda.
            journeys.forEach {

                if (it.type == "Inbound") {
                    if (!it.flights.isEmpty()) {
                        return ArrayList(it.flights)
                    }
                }
            }

            // An empty list when no inbound journey has flights, unlike outBoundFlights.
            return ArrayList()
        }

    val outBoundFlights: ArrayList<Flight>
        get() {

            journeys.forEach {
                // The type match is exact and case-sensitive, as in inBoundFlights.
                if (it.type == "Outbound") {
                    if (!it.flights.isEmpty()) {
                        return ArrayList(it.flights)
                    }
                }
            }

            // No outbound flights: a single empty placeholder flight
            return arrayListOf(Flight())
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reference)
        parcel.writeString(userId)
        // With size 0 the range 0..-1 is empty, so only the count is written.
        parcel.writeInt(journeys.size)
        for (i in 0..(journeys.size - 1))
        {
            journeys.get(i).writeToParcel(parcel, flags)
        }
        parcel.writeInt(passengers.size)
        for (i in 0..(passengers.size - 1))
        {
            passengers.get(i).writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeInt(journeyInfo.size)
        for (i in 0..(journeyInfo.size - 1))
        {
            journeyInfo.get(i).writeToParcel(parcel, flags)
        }
        // The Boolean is written as the int 1 or 0.
        parcel.writeInt(if (isTravelAgency) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserBooking> {

        override fun createFromParcel(parcel: Parcel): UserBooking {
            // !! throws if a null string was read here.
            val reference = parcel.readString()!!
            val userId = parcel.readString()!!
            val journeysSize = parcel.readInt()
            // The size read first sets the list's capacity and bounds the loop, so a size of 3
            // reads exactly 3 journeys before the next field.
            val journeys = ArrayList<BookingJourney>(journeysSize)
            for (i in 0..(journeysSize - 1))
            {
                journeys.add(BookingJourney.CREATOR.createFromParcel(parcel))
            }
            val passengersSize = parcel.readInt()
            val passengers = ArrayList<BookingPassenger>(passengersSize)
            for (i in 0..(passengersSize - 1))
            {
                passengers.add(BookingPassenger.CREATOR.createFromParcel(parcel))
            }
            val status = parcel.readString()!!
            val type = parcel.readString()!!
            val journeyInfoSize = parcel.readInt()
            val journeyInfo = ArrayList<JourneyInfo>(journeyInfoSize)
            for (i in 0..(journeyInfoSize - 1))
            {
                // parcelableCreator finds JourneyInfo's creator by type, where the other lists
                // name CREATOR directly.
                journeyInfo.add(parcelableCreator<JourneyInfo>().createFromParcel(parcel))
            }
            // Any non-zero int reads as true.
            val isTravelAgency = parcel.readInt() != 0
            return UserBooking(reference, userId, journeys, passengers, status, type, journeyInfo, isTravelAgency)

        }

        override fun newArray(size: Int): Array<UserBooking?> {
            return arrayOfNulls(size)
        }
    }
}
