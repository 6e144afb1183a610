// Stand-in for the Evtetra monitoring agent's session (not served here): it keeps whether the app
// is in the foreground, as the app's lifecycle service reports it, and writes each change to
// logcat. It uploads nothing.
package com.evtetra.android.agent

import android.util.Log

class AgentSession {
    @JvmField
    val lifecycleMonitor = LifecycleMonitor()

    companion object {
        /** The running session; the stand-in agent has one from the start. */
        @JvmField
        var current: AgentSession? = AgentSession()
    }
}

class LifecycleMonitor {
    var inForeground = true
        private set

    fun update(foreground: Boolean) {
        inForeground = foreground
        Log.i("EvtetraAgent", "app in foreground: $foreground")
    }
}
