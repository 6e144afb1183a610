package com.ralrimex.passportScan.mrz

/** MRZ sex codes of the scanned documents: 0x01 male, 0x02 female, anything else unspecified. */
object ToStringStarter {
    @JvmStatic
    fun genderLabel(code: Int): String = when (code) {
        0x01 -> "M"
        0x02 -> "F"
        else -> "<"
    }
}
