/*
 * A delegated Boolean property, initially false, whose onChanged acts according to the owner it
 * was created for. Kind 0 (AnrFeature) runs the watchdog runnable on the host's executor when set
 * to true and calls the host's stop when set to false. Kind 1 (MemoryPressureMonitor) registers or
 * unregisters the monitor as component callbacks on its app. Both kinds log the new value, even
 * when it has not changed.
 */
package app.monitor

import app.memory.MemoryPressureMonitor
import app.observable.NotifyingProperty
import kotlin.reflect.KProperty
import logging.LogUtil

/** Observable enabled flag: kind 0 starts or stops the ANR watchdog, kind 1 registers or
 * unregisters the low-memory component callbacks. */
class MonitorToggle private constructor(
    private val kind: Int,
    private val owner: Any,
) : NotifyingProperty<Boolean>(false, 1) {

    /**
     * The primary constructor is private, so kind is only 0 or 1; any kind other than 0 takes the
     * memory branch.
     */
    constructor(feature: AnrFeature) : this(0, feature)
    constructor(monitor: MemoryPressureMonitor) : this(1, monitor)

    override fun onChanged(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        when (kind) {
            0 -> {
                val feature = owner as AnrFeature
                if (oldValue != newValue) {
                    if (newValue) {
                        val watchdog = feature.watchdog
                        // Locks the host and then the watchdog; the watchdog's synchronized isIdle
                        // re-enters the same monitor.
                        synchronized(watchdog) {
                            synchronized(watchdog.watchdog) {
                                // An idle runnable is handed to the executor again; if it is not
                                // idle, its loop is still running, and only its blocked flag is
                                // cleared.
                                if (watchdog.watchdog.isIdle()) {
                                    watchdog.executor.execute(watchdog.watchdog)
                                } else {
                                    watchdog.watchdog.markUnblocked()
                                }
                            }
                        }
                    } else if (!newValue) {
                        feature.watchdog.stop()
                    }
                }
                LogUtil.debug("ANRMonitor enabled: $newValue")
            }
            else -> {
                val monitor = owner as MemoryPressureMonitor
                val app = monitor.app
                // Assigning the same value again only logs it.
                if (oldValue != newValue) {
                    if (newValue) app.registerComponentCallbacks(monitor)
                    else if (!newValue) app.unregisterComponentCallbacks(monitor)
                }
                LogUtil.debug("LowMemoryMonitor enabled: $newValue")
            }
        }
    }
}
