/*
 * Sets up the agent's shared services and stores them in Agent's static fields. run builds one
 * SDKConfiguration from the config and application and fetches the connectivity and telephony
 * system services. It then passes all three to the state manager, session provider, data store,
 * request tracker and event generator. The whole body holds this object's monitor, so waiters that
 * check isInitialized under the same lock see it become true only after every field is assigned.
 */
package app.agent

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.component.AgentComponent
import app.config.AgentConfig
import app.config.SDKConfiguration
import app.provider.EumAgentStateManagerImp
import app.provider.EventGenerator
import app.provider.HttpRequestTracker
import app.record.RecordStore
import app.report.ReportStore
import app.settings.AgentSettings
import app.storage.DataStore
import com.google.crypto.tink.internal.s_2

class SdkInitializer(
    agent: Agent,
    val config: AgentConfig,
    val application: Application
) : Runnable {

    /**
     * The getter is synchronized on the same monitor as run, so a reader blocks until an ongoing
     * run finishes.
     */
    @get:Synchronized
    var isInitialized = false

    /**
     * notifyAll at the end needs this monitor, so run must stay synchronized.
     */
    @Synchronized
    override fun run() {
        val sdkConfig = SDKConfiguration(config, application)

        // The !! throws NullPointerException if the service is missing or is not a
        // ConnectivityManager, and initialization stops before any Agent field is set.
        val cm = (application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)!!

        val tm = (application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)!!

        HttpRequestTracker(application, sdkConfig, config, cm, tm)
        AgentSettings(application, sdkConfig, config)

        val eumAgentStateManager = EumAgentStateManagerImp()
        eumAgentStateManager.context = application
        eumAgentStateManager.sdkConfiguration = sdkConfig
        eumAgentStateManager.connectivityManager = cm
        eumAgentStateManager.telephonyManager = tm
        Agent.eumAgentStateManager = eumAgentStateManager

        Agent.sessionProvider = s_2(application, sdkConfig, config)

        // Agent.agentStore must already be set before run starts, or the !! throws here and the
        // fields assigned above stay set while isInitialized stays false.
        Agent.dataStore = DataStore(application, config.settings, Agent.agentStore!!)

        Agent.httpRequestTracker = HttpRequestTracker(application, sdkConfig, config)

        // Both stores start with their flag cleared
        (Agent.dataStore?.recordStore as RecordStore?)?.let {
            it.enabled = false
        }
        (Agent.dataStore?.reportStore as ReportStore?)?.let { store ->
            store.enabled = false
        }

        Agent.eventGenerator = EventGenerator(application, sdkConfig, config)

        AgentComponent(application, sdkConfig, config)

        // The configuration is published last, just before the flag, so no waiter sees
        // isInitialized true with it unset.
        Agent.sdkConfiguration = sdkConfig
        isInitialized = true
        (this as java.lang.Object).notifyAll()
    }
}
