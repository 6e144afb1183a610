/*
 * Holds a journey's booking values as strings that default to empty, plus three Boolean flags, and
 * can travel between Android components as a Parcelable.
 */
package com.pritarel.tma.base.models.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Boolean fields have no defaults, so every construction must pass them.
 */
@Parcelize
data class JourneyInfo(
    var reference: String = "",
    var checkin: String = "",
    var cancel: String = "",
    var rebook: String = "",
    var boardingpass: String = "",
    var checkinAllowed: String = "",
    var cartCancel: String = "",
    var changeName: String = "",
    val verifyDocumentsStartDate: String = "",
    val checkinBlocked: Boolean,
    val documentVerifyBlocked: Boolean,
    val allPaxCheckedIn: Boolean,
    val tag: String? = null
) : Parcelable
