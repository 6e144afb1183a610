// Stand-in for the Evtetra monitoring agent's tracking calls (not served here): each screen and
// event the app reports goes to the agent stand-in, which writes it to logcat and uploads nothing.
package app.agent

import com.evtetra.android.agent.EvtetraAgent

object AgentTracker {
    @JvmStatic
    fun setScreen(name: String?) {
        EvtetraAgent.send("screen $name")
    }

    @JvmStatic
    fun trackScreen(name: String) {
        EvtetraAgent.send("screen view $name")
    }

    @JvmStatic
    fun trackEvent(name: String) {
        EvtetraAgent.send("event $name")
    }
}
