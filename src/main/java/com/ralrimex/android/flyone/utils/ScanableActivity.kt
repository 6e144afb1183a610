package com.ralrimex.android.flyone.utils

/**
 * An activity that can scan a passport for a passenger: its panels and fragments call
 * scanPassport with the passenger's number (-1 when it has none), and the activity delivers the
 * scan result back to them.
 */
interface ScanableActivity {
    fun scanPassport(requestId: Int)
}
