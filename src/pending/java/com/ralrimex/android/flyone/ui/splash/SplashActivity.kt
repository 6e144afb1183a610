/*
 * Works as a splash screen that, on API 24 and below, applies a stored language before inflating
 * its layout, then starts a load through MainViewModel and observes the result. A successful
 * result opens MainActivity with a shared-element transition from the logo and splash views; a
 * failure shows the error.
 */
package com.ralrimex.android.flyone.ui.splash

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.preference.PreferenceManager
import com.pritarel.tma.base.models.Resource
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.R
import app.repository.LocaleHelper
import org.jetbrains.anko.intentFor

class SplashActivity : BaseSplashActivity() {

    private val viewModel: MainViewModel by viewModels()

    override fun initViews() {
    }

    override fun setupListeners() {
    }

    private fun navigateOnLoaded(activity: SplashActivity, resource: Resource<*>) {
        if (resource.isSuccessful) {
            // Each string is the transition name that pairs one of these views with a view
            // carrying the same name on the next screen.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                Pair(activity.findViewById<View>(R.id.logo), "home:header:image"),
                Pair(activity.findViewById<View>(R.id.splash), "home:header:bg")
            )
            val intent = activity.intentFor<MainActivity>()
            activity.startActivity(intent, options.toBundle())
        } else {
            activity.showError(resource.error)
        }
    }

    private fun applyLanguagePreference() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Falls back to "en" when no language has been saved.
        val locale = sharedPreferences.getString(getString(R.string.preference_language), "en")
        LocaleHelper.setLocale(this, locale)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView, so the layout is inflated after the locale change.
        if (Build.VERSION.SDK_INT <= 24) {
            applyLanguagePreference()
        }

        setContentView(R.layout.tma_splash)

        // viewModels() creates the model lazily on this first access, and it survives
        // configuration changes.
        viewModel.attach(this)
        viewModel.loadData()

        // Observed once: a later start delivers no result already handled, so coming back here
        // does not reopen the main screen.
        viewModel.getLoadResult().observe(this) {
            navigateOnLoaded(this@SplashActivity, it)
        }
    }
}
