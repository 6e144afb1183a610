/*
 * Models one seat-map cell with its position, size, status codes and feature properties.
 * Availability checks compare stored integers with SeatStatusV2 values, either per passenger or
 * overall. Feature checks scan the properties list for a given code whose value is true.
 */
package com.pritarel.tma.base.models.seatsv2

data class SeatV2(
    val unitKey: String = "",
    val assignable: Boolean = false,
    val availability: Int = 0,
    val compartmentDesignator: String = "",
    val designator: String = "",
    val type: Int = 0,
    val travelClassCode: String = "",
    val set: Int = 0,
    val group: Int = 0,
    val priority: Int = 0,
    val text: String = "",
    val setVacancy: Int = 0,
    val angle: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val zone: Int = 0,
    val x: Int,
    val y: Int,
    val allowedSsrs: List<String> = mutableListOf(),

    val properties: List<SeatPropertyV2> = mutableListOf(),
    val availabilityPerPassenger: Map<String, Int> = emptyMap(),
) {
    /**
     * Only type 1 counts as a seat, so any other value, including the default 0, reads as
     * equipment.
     */
    fun isEquipment(): Boolean {
        return type != 1
    }

    /**
     * A key missing from the map yields null, so the seat reads as unavailable even when overall
     * availability is open.
     */
    fun isAvailable(paxKey: String?): Boolean {
        return if (paxKey != null) {
            availabilityPerPassenger[paxKey] == SeatStatusV2.Open.value
        } else availability == SeatStatusV2.Open.value
    }

    fun isAisleSeat(): Boolean {
        return properties.filter { it.code == "AISLE" && it.value }.isNotEmpty()
    }

    /**
     * The check is inverted, so an empty properties list allows children.
     */
    fun isChildAllowed(): Boolean {
        return !this.properties.any { it.code == "NCHILD" && it.value }
    }

    fun isDisabilityAllowed(): Boolean {
        return properties.filter { it.code == "DISABIL" && it.value }.isNotEmpty()
    }

    fun isExitRowSeat(): Boolean {
        return properties.filter { it.code == "EXITROW" && it.value }.isNotEmpty()
    }

    /**
     * Only overall availability is checked here; per-passenger entries are ignored.
     */
    fun isInfantAllowed(): Boolean {
        return properties.filter { it.code == "INFANT" && it.value }.isNotEmpty() &&
                this.availability != SeatStatusV2.SoftBlocked.value
    }

    fun isLegroomSeat(): Boolean {
        return properties.filter { it.code == "LEGROOM" && it.value }.isNotEmpty()
    }

    fun isReclineSeat(): Boolean {
        return properties.filter { it.code == "RECLINE" && it.value }.isNotEmpty()
    }

    fun isWindowSeat(): Boolean {
        return properties.filter { it.code == "WINDOW" && it.value }.isNotEmpty()
    }

    fun isWingSeat(): Boolean {
        return properties.filter { it.code == "WING" && it.value }.isNotEmpty()
    }
}
