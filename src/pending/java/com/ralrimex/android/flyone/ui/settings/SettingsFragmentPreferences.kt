/*
 * Shows the settings preference screen and applies changes made on it. onCreatePreferences loads
 * the layout, rewrites the language labels, fills the currency list from the fragment arguments
 * and makes the permission switches open the app's system settings page. While the fragment is
 * resumed it listens to shared preference changes: a language change switches the locale,
 * recreates the activity and re-subscribes push with the new language, and a push switch change
 * re-subscribes. onResume registers that listener before checkPermission, so switch states
 * corrected from the real grants also reach onSharedPreferenceChanged.
 */
package com.ralrimex.android.flyone.ui.settings

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.repository.LocaleHelper
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.pritarel.tma.base.models.currencies.Currency
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.utils.isPermissionGranted
import java.util.Locale

class SettingsFragmentPreferences : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    
    /**
     * Taken from the activity's ViewModelProvider, so it is the activity-scoped instance and
     * outlives this fragment.
     */
    private lateinit var viewModel: MainViewModel

    /**
     * Sets the switches to the real grant state: GPS is on only when both fine and coarse location
     * are granted.
     */
    private fun checkPermission() {
        findPreference<SwitchPreferenceCompat>(getString(R.string.preference_gps_permission))?.isChecked =
            u0.a_2.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                    u0.a_2.checkSelfPermission(
                        requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

        // The notification runtime permission exists only from API 33, so below that the push
        // switch is left as stored.
        if (Build.VERSION.SDK_INT >= 33) {
            findPreference<SwitchPreferenceCompat>(getString(R.string.preference_push_notification))?.isChecked =
                u0.a_2.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val viewModelOwner = requireActivity()
        // Must be assigned before any preference callback runs, because onSharedPreferenceChanged
        // uses it.
        viewModel = ViewModelProvider(viewModelOwner)[MainViewModel::class.java]
        setPreferencesFromResource(
            R.xml.root_preferences,
            rootKey
        )

        val preferenceLanguage = findPreference<ListPreference>(getString(R.string.preference_language))
        // Runs on the entries as loaded from the XML, where each entry is a language code.
        updateLanguageValues(preferenceLanguage)

        // The typed overload needs API 33; without a "currencies" argument the currency list keeps
        // its XML values.
        val currencies = if (Build.VERSION.SDK_INT >= 33)
            arguments?.getParcelableArrayList("currencies", Currency::class.java)
        else
            arguments?.getParcelableArrayList<Currency>("currencies")
        if (currencies != null) {
            updateCurrencyValues(
                findPreference(getString(R.string.preference_currency)),
                currencies
            )
        }

        // The push switch is shown and wired only on API 33 or later with push enabled in the
        // build; otherwise it is hidden and gets no listener.
        val switchPreference: SwitchPreferenceCompat? = if(Build.VERSION.SDK_INT >= 33 && BuildConfig.PUSH_ENABLED) {
            findPreference<SwitchPreferenceCompat>(getString(R.string.preference_push_notification))?.apply {
                isVisible = true
            }
        } else {
            findPreference<SwitchPreferenceCompat>(getString(R.string.preference_push_notification))?.isVisible = false
            null
        }

        // Toggling a permission switch opens the app's system settings instead of changing the value
        switchPreference?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts(
                "package",
                requireActivity().packageName,
                null
            )
            intent.data = uri
            context?.startActivity(intent)
            // Returning false rejects the toggle, so the stored value changes only when
            // checkPermission reads the new grant on resume.
            false
        }
        // The GPS switch gets the same redirect on every API level.
        findPreference<SwitchPreferenceCompat>(getString(R.string.preference_gps_permission))?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts(
                    "package",
                    requireActivity().packageName,
                    null
                )
                intent.data = uri
                context?.startActivity(intent)
                false
            }

    }

    override fun onPause() {
        // Unregistered here so preference writes made while paused are not handled by this
        // fragment.
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        // Check permissions on resume
        checkPermission()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {

        if (key == getString(R.string.preference_language)) {
            // Flags that a language change is pending.
            findPreference<SwitchPreferenceCompat>(getString(R.string.preference_update_language))?.isChecked = true
            val currentLanguage =
                (findPreference<Preference>(key) as ListPreference?)?.value

            //Update application language
            LocaleHelper.setLocale(activity, currentLanguage)

            // The extra is set on the activity's intent before recreate, so the recreated activity
            // receives it.
            activity?.intent?.putExtra(REFRESH_CONTENT, true)
            activity?.recreate()

            //Update server with new language
            viewModel.subscribePushNotification(
                requireContext().isPermissionGranted(
                    Manifest.permission.POST_NOTIFICATIONS
                ),
                currentLanguage
            )
        } else if (key == getString(R.string.preference_gps_permission)) {
            // Reached when checkPermission flips the GPS switch after a grant change, and it flags
            // that GPS needs updating.
            findPreference<SwitchPreferenceCompat>(getString(R.string.preference_update_gps))?.isChecked = true
        } else if (key == getString(R.string.preference_push_notification)) {
            viewModel.subscribePushNotification(
                requireContext().isPermissionGranted(
                    Manifest.permission.POST_NOTIFICATIONS
                ),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Both labels and stored values are the three-letter code, so a list of USD and EUR shows and
     * saves "USD" and "EUR"; a null preference throws.
     */
    fun updateCurrencyValues(
        preference: ListPreference?,
        currencies: ArrayList<Currency>
    ) {
        preference!!.entries = currencies.map { it.currencyCode3C }
            .toTypedArray()
        preference.entryValues =
            currencies.map { it.currencyCode3C }
                .toTypedArray()
    }

    /**
     * Each entry code becomes its language name in the default locale, for example "fr" becomes
     * "French" under an English locale; a null preference or null entries throws.
     */
    fun updateLanguageValues(preference: ListPreference?) {
        val entries = preference?.entries!!
        for (i in entries.indices) {
            entries[i] =
                Locale(entries[i].toString()).displayLanguage
        }
    }

    companion object {
        /**
         * Extra key put on the activity intent before it is recreated after a language change.
         */
        const val REFRESH_CONTENT = "REFRESH_CONTENT"
    }
}
