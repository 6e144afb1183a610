/*
 * Holds mutable, app-wide user agent and version strings in a companion object.
 */
package com.ralrimex.android.flyone

import android.os.Build

class Config {
    companion object {
        var USER_AGENT = "AirApp/1.9.2 Android/${Build.VERSION.RELEASE}"
        var APP_VERSION = "1.9.2 (141)"
    }
}
