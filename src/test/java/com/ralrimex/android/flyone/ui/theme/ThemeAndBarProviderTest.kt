/*
 * Composes both variants of the client theme in one activity and records, in composition order,
 * each one's scheme primary colour and the bar palette's container colour. The expected list then
 * reads light primary, light container, dark primary, dark container: the dark primary differs,
 * while both containers equal the light primary.
 */
package com.ralrimex.android.flyone.ui.theme

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import app.theme.ThemeLocal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's theme: the brand colours by day, the dark scheme when the system is dark, the bars' palette either way. */
@RunWith(RobolectricTestRunner::class)
class ThemeAndBarProviderTest {
    @get:Rule val leave = LeaveScreens()

    @Test
    fun theSchemeFollowsTheSystemsDarkSettingWhileTheBarsKeepTheBrandPalette() {
        // Filled during composition, so a recomposition of either block would append more pairs
        // and break the exact match at the end.
        val seen = mutableListOf<Color>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Column {
                ThemeAndBarProvider.ClientTheme(isSystemDark = false) {
                    seen += listOf(MaterialTheme.colorScheme.primary, ThemeLocal.current.getColors().containerColor)
                }
                ThemeAndBarProvider.ClientTheme(isSystemDark = true) {
                    seen += listOf(MaterialTheme.colorScheme.primary, ThemeLocal.current.getColors().containerColor)
                }
            }
        }
        // Runs what is pending on the main looper, so the composition has filled seen before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Color(0xFF234398), Color(0xFF234398), Color(0xFF813042), Color(0xFF234398)), seen)
    }
}
