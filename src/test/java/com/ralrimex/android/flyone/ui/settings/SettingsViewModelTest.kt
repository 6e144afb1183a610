/*
 * Builds SettingsViewModel through its generated factory from the localization, currency and
 * content repositories made by the app's DI modules, over a test database and test preferences. It
 * then checks the language and currency in the model's UI state. openSettings makes a fresh model
 * on each call, so the second one shows what the first left stored, not what the first holds in
 * memory.
 */
package com.ralrimex.android.flyone.ui.settings

import android.app.Application
import androidx.preference.PreferenceManager
import app.location.RxSchedulers
import app.repository.LocaleHelper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.di.modules.LocalSourceModule
import com.ralrimex.android.flyone.di.modules.RepositoryModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The language and currency that the settings screen picks, through SettingsViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesHelper(app, "flyone_test")
    private val remoteConfig = RemoteConfig(
        preferences, "http://127.0.0.1:9/", false, "flyone-android", "flyone-android-anonymous", "flyone-android-anonymous",
        "client_credentials", "password", "test", "1.0", 0L, usePlayIntegrity = true, allowFallback = true
    )
    private val service = Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(TMAService::class.java)
    private val db = LocalSourceModule().provideAppDatabase(app, "flyone_test.db")
    private val modules = RepositoryModule()
    private val firestore = FirebaseFirestore.getInstance()
    /**
     * The one localization repository is passed to both the currency and the content repository.
     */
    private val localization = modules.provideLocalizationRepository(
        service, db.localizationDAO(), firestore, LocaleHelper(app), RxSchedulers, remoteConfig)
    private val currencies = modules.provideCurrenciesRepository(
        service, db.currencyDAO(), firestore, localization, RxSchedulers, remoteConfig)
    private val content = modules.provideContentRepository(
        service, firestore, FirebaseStorage.getInstance(), FirebaseAuth.getInstance(), localization,
        db.bookingClassDAO(), db.feeDAO(), db.messagesDao(), db.fareInfoDAO(), db.contentFirestoreDAO(),
        RxSchedulers, preferences, remoteConfig)

    /**
     * Each call makes a new instance, so nothing is shared between the model that changes the
     * settings and the one that reopens.
     */
    private fun openSettings() = SettingsViewModel_Factory.newInstance(app, currencies, content)

    @Test
    fun chosenLanguageAndCurrencyAreShownAndKeptForTheNextVisit() {
        val settings = openSettings()
        // The defaults before any choice are English and euros.
        assertEquals(listOf("en", "EUR"), settings.uiState.value.let { listOf(it.language, it.currency) })

        // The state is read right after these calls with no wait, so both changes must show in
        // uiState before handleIntent returns.
        settings.handleIntent(SettingsIntent.ChangeLanguage("ru"))
        settings.handleIntent(SettingsIntent.ChangeCurrency("USD"))
        val state = settings.uiState.value
        // languageDisplay holds the language's own name rather than its code.
        assertEquals(listOf("ru", "русский", "USD"), listOf(state.language, state.languageDisplay, state.currency))
        // A language change also raises the update-language flag in the default shared
        // preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app)
            .getBoolean(app.getString(R.string.preference_update_language), false))

        // Rebuilt from the same repositories and preferences, the new model shows both earlier
        // choices.
        val reopened = openSettings().uiState.value
        assertEquals(listOf("ru", "USD"), listOf(reopened.language, reopened.currency))
        // availableLanguages pairs each code with its display name.
        assertEquals("ru" to "русский", reopened.availableLanguages.first { it.first == "ru" })
    }
}
