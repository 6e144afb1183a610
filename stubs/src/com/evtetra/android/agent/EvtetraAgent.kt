// Stand-in for the Evtetra mobile monitoring agent (not served here): it keeps the reporting
// settings that the app sets and reads, and writes each custom event the app sends to logcat. It
// uploads nothing.
package com.evtetra.android.agent

import android.util.Log
import java.util.regex.Pattern

object EvtetraAgent {
    /** Request headers whose values are captured with a reported request. */
    val capturedHeaderPatterns: MutableList<Pattern> = mutableListOf()

    /** Query parameters whose values are redacted from a reported URL. */
    val redactedQueryPatterns: MutableList<Pattern> = mutableListOf()

    fun send(event: Any) {
        Log.i("EvtetraAgent", "event $event")
    }
}
