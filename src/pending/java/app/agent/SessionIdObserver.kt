/*
 * Reacts to changes of the observed view name by sending a view-change CustomEvent. The first
 * non-null name is only stored in Agent.viewName. Each later change to a different non-null name
 * builds a network profile from the event generator's context and managers. It parses a screen
 * load time, snapshots the global and screen attributes, and sends the event through the
 * generator's SDKConfiguration.
 */
package app.agent

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.config.SDKConfiguration
import app.event.CustomEvent
import app.event.NetworkProfile
import app.log.AgentLog
import app.observable.ObservableProperty
import app.util.NetworkInfoUtil
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.reflect.KProperty

class SessionIdObserver(initialValue: Any?, kind: Int) : ObservableProperty(initialValue, kind) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        val viewName = newValue as String?
        val previousViewName = oldValue as String?
        if (Agent.viewName == null && viewName != null) {
            Agent.viewName = viewName
        } else if (previousViewName != viewName && viewName != null) {
            Agent.eventGenerator?.let { generator ->
                val telephonyManager = generator.telephonyManager as TelephonyManager
                val connectivityManager =
                    generator.connectivityManager as ConnectivityManager
                val context = generator.context as Context
                val sessionId = Agent.sessionId
                // Without a session id no event is built and only a warning is logged.
                if (sessionId == null) {
                    AgentLog.warn("Tried send CustomEvent with null sessionId")
                    return@let
                }
                val networkProfile = NetworkProfile(
                    NetworkInfoUtil.networkType(context, connectivityManager, telephonyManager),
                    NetworkInfoUtil.networkStatus(context, connectivityManager),
                    NetworkInfoUtil.networkProvider(context, connectivityManager, telephonyManager),
                )
                val screenAttributes = Agent.screenAttributes
                // The rendering time is read under the screen attributes' read lock. For example,
                // "1500" gives 1500; missing, "0", "null" or a non-numeric value such as "abc" all
                // give 0.
                val screenLoadTime = screenAttributes.let {
                    when (
                        val screenLoadTime = (it.lock as ReentrantReadWriteLock).read {
                            (it.attributes as LinkedHashMap<*, *>)["eum.screen.rendering.time"]
                        } as String?
                    ) {
                        null, "0", "null" -> null
                        else -> screenLoadTime
                    }?.toLongOrNull() ?: 0L
                }
                val appProfile = Agent.appProfile
                val deviceProfile = Agent.deviceProfile
                val userProfile = Agent.userProfile
                // Snapshots are taken so the attribute maps can be iterated without holding their
                // locks.
                val attributes: Map<String, String> = Agent.globalAttributes.snapshot()
                var screenAttributeValues: Map<String, String> = screenAttributes.snapshot()
                val screenKeys = listOf(
                    "act.class.name",
                    "act.local.path.name",
                    "act.screen.name",
                    "frag.class.name",
                    "frag.local.path.name",
                    "frag.screen.name",
                    "frag.active.screen.list",
                    "eum.screen.rendering.time",
                ).toSet()
                val routeKeys = setOf(
                    "settings.route.name",
                    "widget.name",
                    "child.widget.name",
                    "child.widget.title",
                    "go.router.path",
                )
                // Screen attributes are only sent when every key is a known screen or route key
                if (screenAttributeValues.keys.any { it !in screenKeys && it !in routeKeys }) {
                    // Example: keys {act.screen.name, go.router.path} are kept, but adding any
                    // other key such as "custom" drops every screen attribute.
                    screenAttributeValues = emptyMap()
                }
                val event = CustomEvent(
                    5,
                    screenLoadTime,
                    "nOn2TLTJRxW9J-9araYlug",
                    sessionId,
                    0L,
                    appProfile,
                    deviceProfile,
                    networkProfile,
                    userProfile,
                )
                event.setName(viewName)
                // Screen attributes are added first, then the global attributes.
                for ((key, value) in screenAttributeValues) {
                    event.addScreenAttribute(key, value)
                }
                for ((key, value) in attributes) {
                    event.addAttribute(key, value)
                }
                AgentLog.debug("View changed with: `name` $viewName")
                (generator.sdkConfiguration as SDKConfiguration).sendEvent(event)
            }
        }
    }
}
