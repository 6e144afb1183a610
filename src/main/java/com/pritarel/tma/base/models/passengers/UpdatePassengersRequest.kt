package com.pritarel.tma.base.models.passengers

import com.pritarel.tma.base.models.shared.Passenger

/** The passengers of a cart and its contacts, as they are to be stored. */
data class UpdatePassengersRequest(
    val passengers: List<Passenger>,
    val contacts: List<Passenger>
)
