/*
 * Creates one tracker per constraint, each on the application context and the same task executor.
 */
package app.constraints

import android.content.Context
import android.os.Build
import e4.b_2
import y3.e_2

class ConstraintTrackers(
    val context: Context,
    taskExecutor: b_2,
) {
    val batteryChargingTracker = BatteryTracker(context.applicationContext, taskExecutor, 0)

    val batteryNotLowTracker = BatteryTracker(context.applicationContext, taskExecutor, 1)

    /**
     * From API 24 (N) on, the network tracker is a ModelErrorCallback; earlier releases use the
     * broadcast-based NetworkStateTracker.
     */
    val networkStateTracker: ConstraintTracker<e_2> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ModelErrorCallback(context.applicationContext, taskExecutor)
        } else {
            NetworkStateTracker(context.applicationContext, taskExecutor)
        }

    /**
     * Reuses BatteryTracker, told apart from the two battery trackers only by the third argument.
     */
    val storageNotLowTracker = BatteryTracker(context.applicationContext, taskExecutor, 2)
}
