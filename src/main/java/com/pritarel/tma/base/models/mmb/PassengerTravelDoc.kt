/*
 * Mutable data holder in which only travellingTo has a default, so callers must still pass the
 * nullable dateOfBirth and gender.
 */
package com.pritarel.tma.base.models.mmb

import com.pritarel.tma.base.models.user.TravelDocument
import java.util.ArrayList

data class PassengerTravelDoc(
    var passengerNumber: Int,
    var travelDocs: ArrayList<TravelDocument>,
    var dateOfBirth: String?,
    var travellingTo: TravellingTo? = null,
    var gender: String?,
)
