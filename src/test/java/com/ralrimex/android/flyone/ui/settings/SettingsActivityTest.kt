/*
 * Opens SettingsActivity under Robolectric and drives its Compose screen through ComposeScreen by
 * tapping visible texts. Each test checks what a choice writes to the default shared preferences
 * and what it changes in the app: the locale, the home's content, the currency symbol, the
 * distance unit or the notifications switch. Some tests start the whole app first, through the
 * splash or ComposeScreen.startApp, so that data synced at start-up is in place. Because the
 * chosen language is process-wide, an @After hook restores the device's language after each test.
 */
package com.ralrimex.android.flyone.ui.settings

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.Manifest
import android.app.Activity
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.preference.PreferenceManager
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.ComposeScreen
import androidx.lifecycle.ViewModelProvider
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.next
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.shown
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.splash.SplActivity
import android.view.View
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The settings screen of the app: what a choice there changes in the app. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @get:Rule val leave = LeaveScreens()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Captured when the test instance is created, before the test changes the default, so that the
     * hook can put it back.
     */
    private val deviceLocale = Locale.getDefault()

    /** The app-wide language outlives a test in the test JVM: the next tests get the device's again. */
    @After
    fun deviceLanguage() {
        // The empty list hands the language back to the system; the JVM default is reset on its
        // own line because the test shows that it changes too.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        Locale.setDefault(deviceLocale)
    }

    @Test
    fun aChosenLanguageIsStoredAndAppliedToTheApp() {
        val screen = ComposeScreen(Robolectric.buildActivity(SettingsActivity::class.java).setup().get())
        screen.waitFor("Language")
        screen.tap("Language")
        screen.tap("русский")

        assertEquals("ru", prefs.getString(app.getString(R.string.preference_language), null))
        // A language choice also sets the update-language flag, not just the stored code.
        assertTrue(prefs.getBoolean(app.getString(R.string.preference_update_language), false))
        assertEquals("ru", Locale.getDefault().language)
        assertEquals("ru", app.resources.configuration.locales[0].language)
        assertEquals("ru", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // The language row then shows the chosen language under its own name.
        screen.waitFor("русский")
    }

    @Test
    fun aLanguageChosenFromTheHomeShowsTheHomesPromotionInItOnReturn() {
        // The splash is started so that it launches MainActivity, and its intent then builds the
        // home, as the app itself would start it.
        val splash = Robolectric.buildActivity(SplActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(MainActivity::class.java, await { shadowOf(splash).nextStartedActivity }).setup()
        // The promotion header is waited for before settings opens, so the home already shows its
        // content in the first language.
        await { home.get().shown(R.id.list_item_promotion_head) }
        home.get().findViewById<View>(R.id.toolbar_settings_icon)!!.performClick()
        val screen = ComposeScreen(next<SettingsActivity>(home.get()))
        // The home is paused and stopped as it would be under the settings screen, so the change
        // happens while the home is stopped.
        home.pause().stop()
        screen.tap("Language")
        screen.tap("русский")
        // Back on the home, which starts again in the language
        home.restart().resume()
        // The match is searched for among the resumed activities, because changing the app locales
        // can recreate MainActivity, leaving home pointing at an instance no longer on screen. The
        // promotion header must read in the new language.
        await { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>()
            .firstNotNullOfOrNull { main -> (main.shown(R.id.list_item_promotion_head) as TextView?)?.takeIf { it.text == "Рим от 79 EUR" } } }
    }

    @Test
    fun aChosenCurrencyIsStoredAndPricesShowItsSymbol() {
        val main = ComposeScreen.startApp()
        // The screen offers the currencies that the start-up synced, as it finds them when it opens.
        await { ViewModelProvider(main)[MainViewModel::class.java].currencies.takeIf { it.size == 3 } }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val screen = ComposeScreen(settings)
        screen.waitFor("Currency, EUR")
        screen.tap("Currency")
        screen.waitFor("MDL")
        // The dialog offers the backend's currencies.
        assertEquals(listOf("EUR", "USD", "MDL"), screen.texts().filter { it.length == 3 })
        screen.tap("MDL")

        val currency = prefs.getString(app.getString(R.string.preference_currency), null)
        assertEquals("MDL", currency)
        screen.waitFor("Currency, MDL")
        // The symbol is looked up through MainViewModel for the code read back from the
        // preferences.
        assertEquals("L", settings.mainViewModel.getCurrencySymbolForCode(currency))
    }

    @Test
    fun aChosenDistanceUnitIsStoredAndShown() {
        val screen = ComposeScreen(Robolectric.buildActivity(SettingsActivity::class.java).setup().get())
        screen.tap("Distance unit")
        screen.tap("mi")
        // The unit is stored under the metric preference key.
        assertEquals("mi", prefs.getString(app.getString(R.string.preference_metric), null))
        screen.waitFor("Distance unit, mi")
    }

    @Test
    fun theNotificationsSwitchOpensTheAppsSystemSettingsAndShowsWhatWasAllowedThere() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val screen = ComposeScreen(settings)
        screen.waitFor("Notifications")
        // Off at the start, since the permission is not granted yet.
        assertFalse(settings.settingsViewModel.uiState.value.isPushNotificationEnabled)
        screen.tap("Notifications")

        // The switch starts the app's details page in system settings for a result, addressed by a
        // package: URI.
        val systemSettings = shadowOf(settings).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, systemSettings.action)
        assertEquals("package:${app.packageName}", systemSettings.dataString)
        // The permission is granted and the result comes back as RESULT_CANCELED, so the switch's
        // state must come from the permission on return, not from the result code.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(settings).receiveResult(systemSettings, Activity.RESULT_CANCELED, null)
        assertTrue(settings.settingsViewModel.uiState.value.isPushNotificationEnabled)
    }
}
