/*
 * Holds one seat's layout and status data, and answers feature questions by looking in its
 * property list for a given type code with a true value.
 */
package com.pritarel.tma.base.models.seats

data class Seat(
    val assignable: Boolean,
    val propertyList: List<SeatProperty>,
    val seatAvailability: String,
    val seatDesignator: String,
    val seatType: String,
    val seatGroup: Int,
    val x: Int,
    val y: Int,
    val height: Int,
    val width: Int
) {

    fun isDisabilityAllowed(): Boolean {
        // A feature holds only if some property has this code and a true value, so a matching code
        // set to false, or an empty list, gives false; the methods below follow the same rule.
        return propertyList.filter { it.typeCode == "DISABIL" && it.value }.isNotEmpty()
    }

    fun isWindowSeat(): Boolean {
        return propertyList.filter { it.typeCode == "WINDOW" && it.value }.isNotEmpty()
    }

    fun isInfantAllowed(): Boolean {
        return propertyList.filter { it.typeCode == "INFANT" && it.value }.isNotEmpty()
    }

    fun isExitRowSeat(): Boolean {
        return propertyList.filter { it.typeCode == "EXITROW" && it.value }.isNotEmpty()
    }

    fun isStretchSeat(): Boolean {
        return propertyList.filter { it.typeCode == "LEGROOM" && it.value }.isNotEmpty()
    }

    fun isAisleSeat(): Boolean {
        return propertyList.filter { it.typeCode == "AISLE" && it.value }.isNotEmpty()
    }

    fun isWingSeat(): Boolean {
        return propertyList.filter { it.typeCode == "WING" && it.value }.isNotEmpty()
    }

    fun isEquipment(): Boolean {
        // Any seat type other than these two codes counts as equipment, so "XX" returns true and
        // "LS" returns false.
        return seatType != "NS" && seatType != "LS"
    }
}
