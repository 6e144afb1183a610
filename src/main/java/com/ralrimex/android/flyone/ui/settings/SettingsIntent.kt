/*
 * Lists the settings actions as SettingsIntent implementations: four carry the new values to
 * apply, and Refresh carries none.
 */
package com.ralrimex.android.flyone.ui.settings

interface SettingsIntent {
    data class ChangeLanguage(val languageCode: String) : SettingsIntent
    data class ChangeCurrency(val currencyCode: String) : SettingsIntent
    data class ChangeMetric(val metricValue: String) : SettingsIntent
    data class UpdatePermissions(val pushEnabled: Boolean, val gpsEnabled: Boolean) : SettingsIntent
    data object Refresh : SettingsIntent
}
