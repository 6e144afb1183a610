package app.monitor

import anr.AnrWatchdogHost
import config.MonitorConfig

/** Holds the ANR watchdog and the switch that starts or stops it. */
class AnrFeature(config: MonitorConfig) {

    val watchdog = AnrWatchdogHost(config)

    /**
     * Starts false; setting true starts the watchdog, setting false stops it.
     */
    var enabled: Boolean by MonitorToggle(this)
}
