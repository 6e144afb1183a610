/*
 * Holds a cart's new departure and return dates and turns them into server request parameters,
 * adding a key only for a date that is set.
 */
package com.pritarel.tma.base.models.flight

import com.pritarel.tma.base.models.utils.TMADateUtils

import java.util.Date
import java.util.HashMap

data class ChangeFlightForm(
    var cartId: String,
    var departureDate: Date? = null,
    var returnDate: Date? = null
) {
    fun buildHashMap(): HashMap<String, String> {
        val parameters = HashMap<String,String>()

        // Both dates use the same server date format; a null date leaves its key out, so with both
        // null the map is empty.
        departureDate?.let {
            val fd = TMADateUtils.formatServerDepartureDate()
            val dS = fd.format(it)

            parameters["departureDate"] = dS
        }

        returnDate?.let {
            val fd = TMADateUtils.formatServerDepartureDate()
            val dS = fd.format(it)

            parameters["returnDate"] = dS
        }

        return parameters
    }
}
