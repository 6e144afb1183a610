/*
 * Models the settings screen state: the chosen language, currency and unit, the push and location
 * switches, and the option lists that the screen offers.
 */
package com.ralrimex.android.flyone.ui.settings

import com.pritarel.tma.base.models.currencies.Currency

/**
 * The defaults match the fallbacks that SettingsViewModel uses for missing preferences.
 */
data class SettingsUiState(
    val language: String = "en",
    val languageDisplay: String = "English",
    val currency: String = "EUR",
    val metric: String = "km",
    val isPushNotificationEnabled: Boolean = false,
    val isGpsPermissionEnabled: Boolean = false,
    val showPushNotificationSetting: Boolean = false,
    val availableCurrencies: List<Currency> = emptyList(),
    val availableLanguages: List<Pair<String, String>> = emptyList(),
    val availableMetrics: List<String> = emptyList()
)
