package analytics

import app.analytics.AnalyticsConstants
import com.ralrimex.android.flyone.analytics.TMAFirebaseProviderFactory

/** Reports the screen that is shown to the app's analytics trackers. */
object ScreenTracker {
    private val trackers by lazy { TMAFirebaseProviderFactory().generateProviders() }

    fun trackScreen(page: String) {
        trackers.forEach { it.trackScreen(null, page, AnalyticsConstants()) }
    }
}
