/*
 * Holds mutable check-in state for one segment: check-in start and end strings, permission flags,
 * a passenger list and a nullable iatcStatus; every property has a default, so an instance can be
 * built empty and filled in later.
 */
package com.pritarel.tma.base.models.flight

data class SegmentInfo(
    var segmentRef: String = "",
    var checkInStart: String = "",
    var checkInEnd: String = "",
    var checkInEnabled: Boolean = false,
    var cancellable: Boolean = false,
    var rebookable: Boolean = false,
    var passengers: ArrayList<PassengerInfo> = ArrayList(),
    var hasCheckedInPassengers: Boolean = false,
    var showCancellationPopup: Boolean = false,
    var barcodeAllowed: Boolean = false,
    var iatcStatus: Boolean? = null
) {
    /**
     * Computed from the list on each call, unlike the stored hasCheckedInPassengers flag: it
     * returns true at the first passenger whose checkedIn is false and false for an empty list, so
     * [checked, unchecked] stops at the second entry.
     */
    fun hasUncheckedInPassengers(): Boolean {
        if (passengers.isNotEmpty()) {
            for (passengerInfo in passengers) {
                if (!passengerInfo.checkedIn) {
                    return true
                }
            }
        }
        return false
    }
}
