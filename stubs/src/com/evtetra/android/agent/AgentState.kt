// Stand-in for the Evtetra monitoring agent's start-up state (not served here): the configuration,
// the app, device and user profiles, the header and URL patterns, the install id and the start
// call that FlyOneApplication fills in. Member names are the ones the app's start-up code uses.
// Starting writes the profiles to logcat; it measures and uploads nothing.
package com.evtetra.android.agent

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import java.util.Locale
import java.util.regex.Pattern

/** The agent's state: config (x), device (g), app (f) and user (h) profiles, application (c). */
object AgentState {
    @JvmField var x: AgentConfiguration? = null
    @JvmField val g = DeviceProfile()
    @JvmField val f = AppProfile()
    @JvmField val h = UserProfile()
    @JvmField var c: Application? = null
    /** The lifecycle callbacks, registered once. */
    @JvmField var e: AgentLifecycleCallbacks? = null
    /** Header names (q) and URLs (p) that the agent leaves out of its reports. */
    @JvmField val q = ArrayList<Pattern>()
    @JvmField val p = ArrayList<Pattern>()
    @JvmField val a = AgentStarter
}

/** Configuration: i and j_2 are optional extras, k the agent's storage. */
class AgentConfiguration {
    @JvmField var i: Any? = null
    @JvmField var j_2: Any? = null
    @JvmField var k: AgentStorage? = null
}

/** The agent's preferences file. */
class AgentStorage(context: Context) {
    val preferences = context.getSharedPreferences("evtetraPrefs", Context.MODE_PRIVATE)
}

/** a: platform, b: OS name, c: OS version, d: maker, e: model, f: hardware, h: locale, i × j: screen. */
class DeviceProfile {
    @JvmField var a = 0
    @JvmField var b = ""
    @JvmField var c = ""
    @JvmField var d = ""
    @JvmField var e = ""
    @JvmField var f = ""
    @JvmField var h: Locale = Locale.getDefault()
    @JvmField var i = 0
    @JvmField var j = 0
}

/** a: version name, b: version code, c: package. */
class AppProfile {
    @JvmField var a = ""
    @JvmField var b = ""
    @JvmField var c = ""
}

/** a: the installation id. */
class UserProfile {
    @JvmField var a: String? = null
}

/** The unique id of this installation (a) and when it was made (b). */
object AgentInstallId {
    @JvmField var a: String? = null
    @JvmField var b = 0L
}

/** The app's version name (a) and code (b), read from the package manager. */
class PackageDetails(@JvmField val a: Any, @JvmField val b: Any)

object PackageReader {
    @Suppress("DEPRECATION")
    fun c(context: Context): PackageDetails {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageDetails(info.versionName ?: "", info.longVersionCode.toString())
    }
}

/** The agent's log: o for information, f for faults. */
object AgentLog {
    fun o(message: String) {
        Log.i("EvtetraAgent", message)
    }

    fun f(message: String) {
        Log.e("EvtetraAgent", message)
    }
}

object AgentStarter {
    /** Starts the agent for the app; [restart] again once the install id is known. */
    fun b(application: Application, configuration: AgentConfiguration, restart: Boolean) {
        Log.i("EvtetraAgent", "start (again: $restart) ${AgentState.f.c} ${AgentState.f.a} on " +
            "${AgentState.g.d} ${AgentState.g.e}, install ${AgentInstallId.a}, device ${AgentState.h.a}")
    }

    /** Background start-up work: the stand-in has none but the log line. */
    suspend fun prepare() {
        Log.i("EvtetraAgent", "prepared")
    }
}

/** Follows activities and configuration changes for the agent; the stand-in only logs resumes. */
class AgentLifecycleCallbacks : Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        Log.i("EvtetraAgent", "screen ${activity.javaClass.simpleName}")
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onConfigurationChanged(newConfig: Configuration) {}
    @Deprecated("ComponentCallbacks")
    override fun onLowMemory() {}
}
