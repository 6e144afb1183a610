/*
 * Holds one booking's summary as read from JSON through Gson's SerializedName keys, plus check-in,
 * departure and fee details. Its methods look only at the journey's segments: isDelayedFlight
 * scans them for any delay, lastSegmentDeparted compares the last segment's departure time with
 * the current time, and validBookingCard requires at least one segment with every segment valid.
 */
package com.pritarel.tma.base.models.booking

import com.google.gson.annotations.SerializedName
import com.pritarel.tma.base.models.seats.SeatsForSegment
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.utils.TMADateUtils
import java.math.BigDecimal

data class BookingCard (
        @SerializedName("reference") val reference: String,
        @SerializedName("name") val name: String,
        @SerializedName("journey") val journey: BookingCardJourney,
        @SerializedName("buttons") val bookingCardButtons: BookingCardButtons,
        val checkedIn: Boolean,
        val checkedInEndDate: String,
        val checkedInStartDate: String,
        val departed: Boolean,
        val departureTerminal : String?,
        var userId: String = "",
        @SerializedName("bookingName") val bookingName: BookingName?,
        @SerializedName("bookingStatus") var bookingStatus: String = "",
        @SerializedName("holdDateTime") var holdDateTime: String? ="",
        @SerializedName("mmbAllowance") var mmbAllowance: MMBAllowance? = null,
        @SerializedName("mmbMealAllowance") var mmbMealAllowance: MMBAllowance? = null,
        @SerializedName("ssrs") var ssrs: ArrayList<SSR>? = arrayListOf(),
        @SerializedName("fees") var fees: ArrayList<FeeObject>? = arrayListOf(),
        @SerializedName("seats") var seats: ArrayList<SeatsForSegment>? = arrayListOf(),
        @SerializedName("balanceDue") var balanceDue: BigDecimal? = BigDecimal.ZERO,
        @SerializedName("channelType") var channelType: String? = "",
        @SerializedName("iatcStatus") var iatcStatus: Boolean? = null,
        var lastUpdated: String? = null,
        val verifyDocumentsStartDate: String? = "",
        val tag: String? = null,
        val isInternational: Boolean? = false
) {
    // Actual departure of the last segment if known, otherwise its scheduled departure
    private fun lastSegmentDepartureTime(journey: BookingCardJourney): String? {
        // lastOrNull gives null when there are no segments, so the whole result is then null.
        val lastSegment = journey.segments.lastOrNull()
        // ifEmpty makes a blank actual departure count as unknown, so an empty string falls back
        // to std instead of being returned.
        return lastSegment?.actualDeparture?.ifEmpty { null } ?: lastSegment?.std
    }

    fun isDelayedFlight(): Boolean {
        // Stops at the first delayed segment; a journey with no segments reports false.
        for(segment in journey.segments){
            if(segment.isDelayedSegment())
                return true
        }
        return false
    }

    fun lastSegmentDeparted(): Boolean {
        // With no usable departure time the card is treated as not departed rather than departed.
        return (lastSegmentDepartureTime(journey)?.let {
            TMADateUtils.isBeforeNowWithTimeZone(it)
        }) ?: false
    }

    fun validBookingCard(): Boolean {
        if (journey.segments.isEmpty())
            return false

        // forEach is inline, so this return exits validBookingCard itself on the first invalid
        // segment.
        journey.segments.forEach {
            if (!it.validSegment())
                return false
        }
        return true
    }
}
