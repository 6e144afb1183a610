/*
 * Inflates the scanner layout and holds its views, found by id once; MrzScannerActivity builds it
 * in onCreate and reads the fields afterwards.
 */
package com.ralrimex.passportScan.mrz

import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import com.ralrimex.android.flyone.R

/** The views of activity_mrz_scanner that the scan code uses. */
class MrzScannerBinding private constructor(val root: View) {
    /**
     * requireViewById throws when the id is absent, so a layout lacking one of these views fails
     * on inflate.
     */
    val preview: SurfaceView = root.requireViewById(R.id.preview_view)
    val viewfinder: ViewfinderView = root.requireViewById(R.id.viewfinder_view)
    val overlayLayout: View = root.requireViewById(R.id.overlay_layout)
    val statusText: TextView = root.requireViewById(R.id.status_text)
    val hintText: TextView = root.requireViewById(R.id.hint_text)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MrzScannerBinding =
            MrzScannerBinding(inflater.inflate(R.layout.activity_mrz_scanner, null, false))
    }
}
