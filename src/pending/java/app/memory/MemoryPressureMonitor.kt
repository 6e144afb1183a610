package app.memory

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import app.agent.Agent
import app.heap.HeapInfo
import app.lifecycle.LifeCycleCallbacks
import app.logging.AgentLogger
import app.monitor.MonitorToggle
import app.report.MemoryReport

/**
 * Memory pressure monitor.
 *
 * On critical memory pressure it logs both the `Heap memory` (provided by `Runtime`) and the `RAM Memory`
 * (provided by `ActivityManager`), and reports the heap figures to the agent listener.
 *
 * @param app The application instance.
 * @param lifeCycle The lifecycle callbacks that provide the name of the most recent activity.
 */
internal class MemoryPressureMonitor(private val app: Application, private val lifeCycle: LifeCycleCallbacks) :
    ComponentCallbacks2 {

    private val enabled: Boolean by MonitorToggle(this)

    override fun onConfigurationChanged(newConfig: Configuration) {
        // no op
    }

    override fun onLowMemory() {
        AgentLogger.info("On Low Memory called!")
    }


    /**
     * Callback called when the system memory environment changes.
     *
     * @param level The memory level which is able to detect the different memory pressure.
     *
     */
    override fun onTrimMemory(level: Int) {
        // Only the critical running level is handled; every other trim level is ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            // A null activity name becomes an empty string.
            val activityName: String = lifeCycle.activityName ?: ""
            AgentLogger.debug(activityName + "LowMemory detected with: `activityName` ")
            /**
             * Heap Memory Information
             */

            val maximumMemory = HeapInfo.runtime().maxMemory()

            val allocatedMemory = HeapInfo.runtime().totalMemory()

            // Used memory counts only the heap allocated so far.
            val usedMemory = allocatedMemory - HeapInfo.runtime().freeMemory()

            // Available memory includes heap not yet allocated. Example: max 256 MB, total 128 MB
            // and free 32 MB give used 96 MB and available 160 MB.
            val availableMemory = maximumMemory - (usedMemory)

            // 1048576 is 1024 × 1024; integer division truncates, so usage under 1 MB reports as
            // 0.
            val maxMB = (maximumMemory) / 1048576L
            val usedMb = (usedMemory) / 1048576L
            val availMb = (availableMemory) / 1048576L
            // The log shows bytes, while the report carries whole MB.
            AgentLogger.info(
                "Heap Memory - Maximum: $maximumMemory , Used: $usedMemory , Available: $availableMemory "
            )
            // When no listener is set, no report is sent, but the RAM figures are still logged.
            Agent.listener?.report(MemoryReport(availMb, usedMb, maxMB))

            /**
             * RAM Memory Information
             */

            // Get a MemoryInfo object for the device's current memory status.
            val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            // getMemoryInfo fills the object passed in, so its fields must be read after this
            // call.
            activityManager.getMemoryInfo(memoryInfo)

            val total = memoryInfo.totalMem
            val availMem = memoryInfo.availMem
            val isLow = memoryInfo.lowMemory
            // Used RAM is derived as total minus available.
            AgentLogger.info(
                "RAM Memory: is Low Memory: $isLow " +
                        "| Total: ${total / 1048576L} Mb | " +
                        "Available: ${availMem / 1048576L} Mb " +
                        "| Used: ${(total - availMem) / 1048576L} Mb"
            )
        }
    }
}
