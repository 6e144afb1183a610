/*
 * Describes whether an adult passenger is available, with a message and passenger number. Only
 * selected can change after construction.
 */
package com.pritarel.tma.base.models.mmb

data class AvailableAdult(
    val available: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val message: String = "",
    val passengerNumber: Int = 0,
    var selected: Boolean = false
)
