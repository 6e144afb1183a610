/*
 * Parcelable phone split into country code, national number and optional extension, typed "Mobile"
 * by default.
 */
package com.pritarel.tma.base.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Phone(
    var nationalNumber: String = "",
    var countryCode: String = "",
    var extensionNumber: String? = null,
    var type: String = "Mobile"
) : Parcelable
