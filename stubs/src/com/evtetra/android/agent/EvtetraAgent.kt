// Stand-in for the Evtetra mobile monitoring agent (not served here): it writes each custom event
// that the app sends to logcat. It uploads nothing.
package com.evtetra.android.agent

import android.util.Log

object EvtetraAgent {
    fun send(event: Any) {
        Log.i("EvtetraAgent", "event $event")
    }
}
