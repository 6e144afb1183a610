/*
 * Bundles a booking reference, segments, passengers, an optional leg and a localization string
 * into one request, with every field defaulting to empty or null.
 */
package com.pritarel.tma.base.models.boardingpass

import com.pritarel.tma.base.models.shared.Leg
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.Segment

data class WalletRequest(
    val reference: String = "",
    val segments: ArrayList<Segment> = ArrayList(),
    val passengers: List<Passenger> = ArrayList(),
    val leg: Leg? = null,
    val localization: String = ""
)
