/*
 * Measures how long the main thread stays unresponsive. Each pass of run posts an UnblockSignal
 * probe to the main looper and waits up to 3 s for it; if it has not run, it records blockStart
 * and keeps waiting up to 3 s more before logging a duration and an AnrException message built
 * from the main thread. Each pass then calls waitForUnblock and sleeps 5 s. The loop ends on
 * interrupt, or when waitForUnblock gives up, and sets idle back to true, which MonitorToggle
 * checks before submitting this runnable again.
 */
package app.monitor

import android.os.Handler
import android.os.Looper
import com.evtetra.android.performance.anr.AnrException
import java.util.concurrent.TimeUnit
import config.MonitorConfig
import logging.LogUtil

/**
 * Main-thread block supervisor.
 * Posts a probe to the main thread every few seconds and logs how long the main thread stayed blocked.
 */
class AnrWatchdog(
    config: MonitorConfig,
) : Runnable {

    /**
     * Read by waitForUnblock; markBlocked and markUnblocked change it under this object's lock.
     */
    var uiBlocked = false
    var blockStart: Long? = null
        private set
    var blockDuration: Long? = null
        private set
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * False while run is executing and true once it has returned, so it tells a caller whether the
     * loop can be started again.
     */
    var idle = true

    /**
     * Starts true, so a block still unresolved after the extended wait is not logged in that pass;
     * blockStart is kept, and the full duration is logged once a later probe gets through.
     */
    private var reported = true

    /** Waits a second while marked blocked and gives up if still blocked. */
    @Synchronized
    @Throws(InterruptedException::class)
    fun waitForUnblock() {
        // Waits at most 1 s on this object's monitor; if the flag is still set, the thrown
        // InterruptedException leaves the loop through run's catch.
        if (uiBlocked) {
            (this as java.lang.Object).wait(1000L)
            if (uiBlocked) throw InterruptedException()
        }
    }

    @Synchronized
    fun isIdle() = idle

    @Synchronized
    fun markBlocked() { uiBlocked = true }

    @Synchronized
    fun markUnblocked() { uiBlocked = false }

    override fun run() {
        idle = false
        try {
            // Thread.interrupted also clears the interrupt flag, so an interrupt is seen at most
            // once here.
            while (!Thread.interrupted()) {
                val probe = UnblockSignal()
                // Holding the probe's monitor is required for probe.wait.
                synchronized(probe) {
                    mainHandler.post(probe)
                    probe.wait(3000L)
                    if (!probe.isUnblocked) {
                        // main thread busy → monitor its block duration
                        blockStart = System.currentTimeMillis()
                        // The deadline is 3 s after the first timeout, so a stuck probe is watched
                        // for roughly 6 s in total.
                        val deadline = System.currentTimeMillis() + 3000L
                        while (!probe.isUnblocked && System.currentTimeMillis() < deadline) {
                            synchronized(probe) { probe.wait(3000L) }
                        }
                        if (!probe.isUnblocked && !reported) {
                            reported = true
                            // For example, with blockStart 10,000 and the clock at 16,000, this
                            // logs 6000 ms and then marks the block as reported.
                            blockDuration = System.currentTimeMillis() - blockStart!!
                            LogUtil.debug(
                                "UI Thread blocked for $blockDuration ms"
                            )
                            val ts = mainHandler.looper.thread
                            LogUtil.debug(
                                AnrException(
                                    ts,
                                    blockDuration!!
                                ).message.toString()
                            )
                            blockStart = null
                        } else if (probe.isUnblocked) {
                            reported = false
                            blockDuration = System.currentTimeMillis() - blockStart!!
                            LogUtil.debug("UI Thread blocked for $blockDuration")
                            LogUtil.debug(
                                AnrException(
                                    mainHandler.looper.thread,
                                    blockDuration!!
                                ).message.toString()
                            )
                            blockStart = null
                        }
                    } else {
                        // The probe ran within the first 3 s; a blockStart left over from an
                        // unlogged earlier pass is logged now.
                        reported = false
                        if (blockStart != null) {
                            blockDuration = System.currentTimeMillis() - blockStart!!
                            LogUtil.debug("UI Thread blocked for $blockDuration")
                            val ts = mainHandler.looper.thread
                            LogUtil.debug(
                                AnrException(
                                    ts,
                                    blockDuration!!
                                ).message.toString()
                            )
                            blockStart = null
                        }
                    }
                }
                waitForUnblock()
                // An interrupt during this sleep also throws and ends the loop.
                TimeUnit.SECONDS.sleep(5)
            }
        } catch (e: InterruptedException) {
            LogUtil.error("Failed to run ANRSupervisor", e)
        }
        // Reached on every exit path, which lets MonitorToggle submit the runnable again.
        idle = true
    }
}
