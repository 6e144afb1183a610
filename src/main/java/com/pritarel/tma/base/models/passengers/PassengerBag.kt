package com.pritarel.tma.base.models.passengers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bag booked for a passenger.
 */
@Parcelize
class PassengerBag : Parcelable
