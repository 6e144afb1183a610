package com.pritarel.tma.base.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A profile's postal address.
 */
@Parcelize
data class Address(
    var address1: String? = "",
    var city: String? = "",
    var postCode: String? = "",
    var country: String? = "",
    var state: String? = null
) : Parcelable
