/*
 * Reads the language, currency and distance unit from default shared preferences, checks the push
 * and location permissions, and holds the result in a SettingsUiState exposed as uiState. The UI
 * sends SettingsIntent values to handleIntent, which hands each one to an update method that
 * writes the preference and copies the changed fields into the state. A language change calls
 * subscribePushNotification. So does a push-state change seen by updatePermissions, or by a
 * Refresh after the first load. It sends the token and an ENABLE or DISABLE status through
 * contentRepository on the IO dispatcher. The load run from init never sends such a request.
 */
package com.ralrimex.android.flyone.ui.settings

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.repository.ContentRepository
import app.repository.CurrencyRepository
import com.ralrimex.android.flyone.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    application: Application,
    private val currenciesRepository: CurrencyRepository,
    private val contentRepository: ContentRepository
) : AndroidViewModel(application) {

    /**
     * Stays false during the load started by init, so the first load never calls
     * subscribePushNotification; only later Refresh loads compare push state.
     */
    private var hasLoadedInitialData = false

    /**
     * Every preference key is a string resource, so reads and writes must use the same resource
     * id.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(getApplication<Application>())

    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    init {
        loadInitialData()
    }

    /**
     * True if either the fine or the coarse location permission is granted.
     */
    private fun isGpsPermissionEnabled(application: Application): Boolean {
        return ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Below Android 13 no runtime notification permission exists, so only the app-level switch
     * counts. From 13 on, both are needed: a denied POST_NOTIFICATIONS gives false even with the
     * switch on.
     */
    private fun isPushNotificationsEnabled(application: Application, isAndroid13OrHigher: Boolean): Boolean {
        return (!isAndroid13OrHigher
                || ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
                ) && NotificationManagerCompat.from(application).areNotificationsEnabled()
    }

    private fun loadInitialData() {
        val application = getApplication<Application>()
        // Captured before the update below, so the check at the subscribe step compares against
        // the previous push state.
        val currentState = uiState.value
        
        // getString is declared nullable, so the elvis repeats the same default.
        val language = prefs.getString(
            application.getString(R.string.preference_language), "en"
        ) ?: "en"
        val currency = prefs.getString(
            application.getString(R.string.preference_currency), "EUR"
        ) ?: "EUR"
        val metric = prefs.getString(
            application.getString(R.string.preference_metric),
            application.resources.getString(R.string.metric_kilometer)
        ) ?: application.resources.getString(R.string.metric_kilometer)
        
        val languageCodes = application.resources.getStringArray(R.array.language_entries)
        // Each code is paired with its language name in that language; for example "de" becomes
        // ("de", "Deutsch").
        val languages = languageCodes.map { 
            Pair(it, Locale(it).getDisplayLanguage(Locale(it)))
        }
        val metrics = application.resources.getStringArray(R.array.metric_values).toList()
        
        // TIRAMISU is API 33, where POST_NOTIFICATIONS became a runtime permission.
        val isAndroid13OrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val isPushNotificationEnabled = isPushNotificationsEnabled(application, isAndroid13OrHigher)
        val isGpsPermissionEnabled = isGpsPermissionEnabled(application)
        
        // On a Refresh, a push switch changed outside the app (e.g. from true to false) sends a
        // DISABLE request with the stored language.
        if (hasLoadedInitialData && currentState.isPushNotificationEnabled != isPushNotificationEnabled) {
            subscribePushNotification(isPushNotificationEnabled, language)
        }
        
        // Rewrites every loaded field, and reads the currency list from the repository on each
        // load.
        _uiState.update {
            it.copy(
                language = language,
                languageDisplay = Locale(language).getDisplayLanguage(Locale(language)),
                currency = currency,
                metric = metric,
                isPushNotificationEnabled = isPushNotificationEnabled,
                isGpsPermissionEnabled = isGpsPermissionEnabled,
                showPushNotificationSetting = isAndroid13OrHigher,
                availableCurrencies = currenciesRepository.currencies,
                availableLanguages = languages,
                availableMetrics = metrics
            )
        }
        
        hasLoadedInitialData = true
    }

    /**
     * Fire-and-forget: the result only reaches the log and never changes uiState. An exception in
     * fetchRemote is caught by runCatching and printed.
     */
    private fun subscribePushNotification(enable: Boolean, languageCode: String? = null) {
        // With an empty token no request is made; the token is read again inside the coroutine.
        if (contentRepository.preferences.getFcmToken().isEmpty()) return
        
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                contentRepository.fetchRemote(
                    token = contentRepository.preferences.getFcmToken(),
                    status = if (enable) "ENABLE" else "DISABLE",
                    languageCode = languageCode
                )
            }.onSuccess { response ->
                if (response.raw().isSuccessful) {
                    Log.i("FirebaseMsgService", "Token updated successfully")
                } else {
                    Log.i("FirebaseMsgService", response.errorBody().toString())
                }
            }.onFailure { e ->
                e.printStackTrace()
            }
        }
    }

    /**
     * Only saves and shows the currency; no request is sent.
     */
    private fun updateCurrency(currency: String) {
        val resources = getApplication<Application>().resources
        prefs.edit {
            putString(resources.getString(R.string.preference_currency), currency)
        }
        
        _uiState.update {
            it.copy(currency = currency)
        }
    }

    /**
     * Also sets the update-language flag to true, which this class never clears.
     */
    private fun updateLanguage(language: String) {
        val resources = getApplication<Application>().resources
        prefs.edit {
            putString(resources.getString(R.string.preference_language), language)
            putBoolean(resources.getString(R.string.preference_update_language), true)
        }
        
        _uiState.update {
            it.copy(
                language = language,
                languageDisplay = Locale(language).getDisplayLanguage(Locale(language))
            )
        }

        // Sent whatever the push state is, so a user with push off still gets a DISABLE request
        // carrying the new language.
        subscribePushNotification(
            enable = _uiState.value.isPushNotificationEnabled,
            languageCode = language
        )
    }

    private fun updateMetric(metric: String) {
        val resources = getApplication<Application>().resources
        prefs.edit {
            putString(resources.getString(R.string.preference_metric), metric)
        }
        
        _uiState.update {
            it.copy(metric = metric)
        }
    }

    /**
     * The push comparison runs before the state update, so an unchanged push value sends nothing.
     */
    private fun updatePermissions(pushEnabled: Boolean, gpsEnabled: Boolean) {
        val resources = getApplication<Application>().resources
        if (_uiState.value.isPushNotificationEnabled != pushEnabled) {
            subscribePushNotification(
                enable = pushEnabled,
                languageCode = _uiState.value.language
            )
        }
        
        // The GPS flag is only ever set to true here, never cleared when permission is lost.
        if (gpsEnabled) {
            prefs.edit {
                putBoolean(resources.getString(R.string.preference_update_gps), true)
            }
        }
        
        _uiState.update {
            it.copy(
                isPushNotificationEnabled = pushEnabled,
                isGpsPermissionEnabled = gpsEnabled
            )
        }
    }

    /**
     * Refresh reruns the full load, and because of hasLoadedInitialData it can send a push
     * request.
     */
    fun handleIntent(intent: SettingsIntent) {
        when (intent) {
            is SettingsIntent.ChangeLanguage -> updateLanguage(intent.languageCode)
            is SettingsIntent.ChangeCurrency -> updateCurrency(intent.currencyCode)
            is SettingsIntent.ChangeMetric -> updateMetric(intent.metricValue)
            is SettingsIntent.UpdatePermissions -> updatePermissions(
                intent.pushEnabled, 
                intent.gpsEnabled
            )
            SettingsIntent.Refresh -> loadInitialData()
        }
    }
}
