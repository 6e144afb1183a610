package com.ralrimex.android.flyone

import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.rules.ExternalResource

/**
 * Test rule: after a test, every activity it left alive is paused, stopped and destroyed, as a device
 * does when the user leaves it, so that its view models' work still on the way (cleared with them)
 * can't reach the next test of the same JVM.
 */
class LeaveScreens : ExternalResource() {
    override fun after() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        monitor.getActivitiesInStage(Stage.RESUMED).toList().forEach { instrumentation.callActivityOnPause(it) }
        (monitor.getActivitiesInStage(Stage.PAUSED) + monitor.getActivitiesInStage(Stage.STARTED)).toList()
            .forEach { instrumentation.callActivityOnStop(it) }
        (monitor.getActivitiesInStage(Stage.STOPPED) + monitor.getActivitiesInStage(Stage.CREATED)).toList()
            .forEach { instrumentation.callActivityOnDestroy(it) }
    }
}
