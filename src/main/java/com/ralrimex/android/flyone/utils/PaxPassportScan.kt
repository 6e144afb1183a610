/*
 * Holds a scanned Passport with the passenger number it was scanned for, defaulting to -1 and
 * null.
 */
package com.ralrimex.android.flyone.utils

import travel.document.Passport

data class PaxPassportScan(
    var scannedForPax: Int = -1,
    var passportMrz: Passport? = null
)
