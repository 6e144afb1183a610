package analytics

import app.analytics.AnalyticsConstants
import app.analytics.AnalyticsLogger

/** Reports the screen that is shown to the app's analytics trackers, those the application set up. */
object ScreenTracker {
    fun trackScreen(page: String) {
        AnalyticsLogger.providers?.forEach { it.trackScreen(null, page, AnalyticsConstants()) }
    }
}
