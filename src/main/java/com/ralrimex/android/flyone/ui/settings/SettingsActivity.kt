/*
 * Hosts a Compose settings screen inside a view-binding layout. The screen reads its state from
 * `settingsViewModel` and sends user actions back through callbacks. Those actions become
 * `SettingsIntent`s, a language change, a trip to the system app-details page, or a back press. A
 * `Refresh` intent is sent on every resume and after returning from the system page, so the shown
 * state picks up changes made outside the app. `mainViewModel` drives the progress dialog and
 * content reload on language change.
 */
package com.ralrimex.android.flyone.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralrimex.android.flyone.databinding.SettingsActivityBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.theme.ThemeAndBarProvider

class SettingsActivity : FOBindingBaseActivity<SettingsActivityBinding>() {

    val settingsViewModel: SettingsViewModel by viewModels()

    val mainViewModel: MainViewModel by viewModels()

    /**
     * The result code and data are ignored: any return from the launched screen, including a
     * cancel, triggers a `Refresh`.
     */
    private val appSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            settingsViewModel.handleIntent(SettingsIntent.Refresh)
        }

    private fun onSettingsIntent(intent: SettingsIntent) {
        settingsViewModel.handleIntent(intent)
    }

    /**
     * Only `language.first` is used, as a language tag. The view model is updated before
     * `setApplicationLocales`, which can recreate the activity once the locale actually changes.
     */
    private fun onLanguageSelected(language: Pair<String, String>) {
        mainViewModel.updateLanguage()
        mainViewModel.refreshContent(this)
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(language.first)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The `package` scheme with this app's own package name makes the intent open this
            // app's details page.
            data = Uri.fromParts("package", packageName, null)
        }
        appSettingsLauncher.launch(intent)
    }

    private fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The Compose tree lives inside the binding's `moreComposeView`, so the activity keeps its
        // view-binding base while the UI itself is Compose.
        binding.moreComposeView.setContent { renderTheme() }

        mainViewModel.showLoadingDialog.observe(this) {
            showProgressDialog(it)
        }
    }

    /**
     * Both session callbacks are deliberately no-ops in this activity.
     */
    override fun logout() {}

    override fun sessionExpired() {}

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume after creation, so the initial state load happens
        // here as well.
        settingsViewModel.handleIntent(SettingsIntent.Refresh)
    }

    override fun setupViewBinding(inflater: LayoutInflater) =
        SettingsActivityBinding.inflate(inflater)

    @Composable
    private fun renderTheme() {
        // Collection pauses while the lifecycle is below `STARTED`, so state emitted in the
        // background is picked up on return.
        val uIState by settingsViewModel.uiState.collectAsStateWithLifecycle()
        ThemeAndBarProvider.ClientTheme {
            renderSettings(uIState)
        }
    }

    @Composable
    private fun renderSettings(uIState: SettingsUiState) {
        // The lambdas are positional, so their order must match the parameter order of
        // `SettingsScreen`.
        SettingsScreen(
            uIState,
            { onSettingsIntent(it) },
            { onLanguageSelected(it) },
            { openAppSettings() },
            { goBack() }
        )
    }
}
