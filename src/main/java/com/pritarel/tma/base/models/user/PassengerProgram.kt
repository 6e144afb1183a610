/*
 * Parcelable program membership record; programCode defaults to "F9", while level and number
 * default to null.
 */
package com.pritarel.tma.base.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PassengerProgram(
    var programCode: String? = "F9",
    var programLevelCode: String? = null,
    var programNumber: String? = null,
) : Parcelable
