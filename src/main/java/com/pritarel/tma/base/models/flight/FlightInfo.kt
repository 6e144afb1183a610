/*
 * Holds one flight's schedule, gate, check-in and passenger data in mutable nullable fields, and
 * writes it to and reads it from an Android Parcel by hand. A Parcel carries no field names, so
 * writeToParcel and the CREATOR's createFromParcel must visit the fields in exactly the same
 * order. Booleans travel as ints, and each of the two nested nullable objects is preceded by a
 * presence int. updateInfo refreshes the check-in and passenger state of an existing instance from
 * a SegmentInfo.
 */
package com.pritarel.tma.base.models.flight

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class FlightInfo(
    var carrierCode: String? = null,
    var flightNumber: String? = null,
    var opSuffix: String? = null,
    var aircraftIdentifier: String? = null,
    var flightDate: String? = null,
    var arrivalStationCode: String? = null,
    var departureStationCode: String? = null,
    var arrivalTime: String? = null,
    var departureTime: String? = null,
    var departureDate: String? = null,
    var checkInStart: String? = null,
    var checkInEnd: String? = null,
    var checkInEnabled: Boolean = false,
    var cancellable: Boolean = false,
    var hasCheckedInPassengers: Boolean = false,
    var rebookable: Boolean = false,
    var passengers: ArrayList<PassengerInfo>? = null,
    var boardingTime: String? = null,
    var arrivalGate: String? = null,
    var actualArrivalGate: String? = null,
    var departureGate: String? = null,
    var actualDepartureGate: String? = null,
    var operatedByText: String? = null,
    val marketingCarrier: String? = null,
    val marketingFlightInfo: MarketingFlightInfo? = null,
    val operatingFlightNumber: String? = null,
    var operatingCarrier: String? = null,
): Parcelable {
    /**
     * Overwrites the check-in window, the four status flags and the passenger list with the
     * segment's values, nulls included; schedule, station and gate fields keep their current
     * values. passengers then refers to the segment's own list object, not a copy.
     */
    fun updateInfo(segmentInfo: SegmentInfo) {
        checkInStart = segmentInfo.checkInStart
        checkInEnd = segmentInfo.checkInEnd
        checkInEnabled = segmentInfo.checkInEnabled
        hasCheckedInPassengers = segmentInfo.hasCheckedInPassengers
        rebookable = segmentInfo.rebookable
        checkInStart = segmentInfo.checkInStart
        cancellable = segmentInfo.cancellable
        passengers = segmentInfo.passengers
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is how the Android framework finds a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FlightInfo> = object : Parcelable.Creator<FlightInfo> {
            override fun createFromParcel(`in`: Parcel): FlightInfo {
                // The read order here mirrors writeToParcel step for step, so moving or adding a
                // field in one method without the other shifts every later read onto the wrong
                // value.
                return FlightInfo(
                    carrierCode = `in`.readString(),
                    flightNumber = `in`.readString(),
                    opSuffix = `in`.readString(),
                    aircraftIdentifier = `in`.readString(),
                    flightDate = `in`.readString(),
                    arrivalStationCode = `in`.readString(),
                    departureStationCode = `in`.readString(),
                    arrivalTime = `in`.readString(),
                    departureTime = `in`.readString(),
                    departureDate = `in`.readString(),
                    checkInStart = `in`.readString(),
                    checkInEnd = `in`.readString(),
                    checkInEnabled = `in`.readInt() != 0,
                    cancellable = `in`.readInt() != 0,
                    hasCheckedInPassengers = `in`.readInt() != 0,
                    rebookable = `in`.readInt() != 0,
                    passengers = if (`in`.readInt() == 0) {
                        null
                    } else {
                        // A presence flag of 1 is followed by a count and then that many
                        // PassengerInfo records. For example, two passengers arrive as 1, 2,
                        // record, record.
                        val size = `in`.readInt()
                        // Presizing the list to the count read from the parcel avoids regrowing it
                        // while the records are added.
                        val passengerInfos = ArrayList<PassengerInfo>(size).apply {
                            for (i in 0..<size) add(PassengerInfo.CREATOR.createFromParcel(`in`))
                        }
                        passengerInfos
                    },
                    boardingTime = `in`.readString(),
                    arrivalGate = `in`.readString(),
                    actualArrivalGate = `in`.readString(),
                    departureGate = `in`.readString(),
                    actualDepartureGate = `in`.readString(),
                    operatedByText = `in`.readString(),
                    marketingCarrier = `in`.readString(),
                    marketingFlightInfo = if (`in`.readInt() == 0) {
                        null
                    } else {
                        // Gets MarketingFlightInfo's creator through the kotlinx.parcelize helper
                        // instead of naming a CREATOR field directly.
                        parcelableCreator<MarketingFlightInfo>().createFromParcel(
                            `in`
                        )
                    },
                    operatingFlightNumber = `in`.readString(),
                    operatingCarrier = `in`.readString(),
                )
            }

            // Supplies an empty array of the right length when the framework reads an array of
            // FlightInfo.
            override fun newArray(size: Int): Array<FlightInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(carrierCode)
        out.writeString(flightNumber)
        out.writeString(opSuffix)
        out.writeString(aircraftIdentifier)
        out.writeString(flightDate)
        out.writeString(arrivalStationCode)
        out.writeString(departureStationCode)
        out.writeString(arrivalTime)
        out.writeString(departureTime)
        out.writeString(departureDate)
        out.writeString(checkInStart)
        out.writeString(checkInEnd)
        // true is written as 1 and false as 0. The reader treats any nonzero int as true.
        out.writeInt((if (checkInEnabled) 1 else 0))
        out.writeInt((if (cancellable) 1 else 0))
        out.writeInt((if (hasCheckedInPassengers) 1 else 0))
        out.writeInt((if (rebookable) 1 else 0))
        // A null list is written as a single 0. An empty list is written as 1 followed by a count
        // of 0, so the reader restores null and empty as different values.
        if (passengers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(passengers!!.size)
            for (c in passengers!!) {
                c.writeToParcel(out, flags)
            }
        }
        out.writeString(boardingTime)
        out.writeString(arrivalGate)
        out.writeString(actualArrivalGate)
        out.writeString(departureGate)
        out.writeString(actualDepartureGate)
        out.writeString(operatedByText)
        out.writeString(marketingCarrier)

        // Same presence-flag scheme as passengers. Because marketingFlightInfo is a val, the null
        // check lets the call below run without !!.
        if (marketingFlightInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            marketingFlightInfo.writeToParcel(out, flags)
        }

        out.writeString(operatingFlightNumber)
        out.writeString(operatingCarrier)
    }


}
