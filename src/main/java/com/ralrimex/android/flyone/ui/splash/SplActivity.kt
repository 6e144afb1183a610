/*
 * Shows the splash logo, runs the startup calls on MainViewModel and, when its data load succeeds,
 * opens MainActivity with a shared-element transition of the logo and background. onCreate forces
 * light mode and, on older Android versions, reapplies the saved language before it sets the
 * layout. A message id in the launch intent is passed on so MainActivity can open message details.
 * A failed load goes to handleError instead.
 */
package com.ralrimex.android.flyone.ui.splash

import android.Manifest
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import app.repository.LocaleHelper
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.push_notifications.AppDeepLink
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.utils.initLogoImage
import com.ralrimex.android.flyone.utils.isPermissionGranted
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplActivity : Hilt_SplActivity() {
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Both hooks are empty, so a session expiry or logout signal during the splash does nothing
     * here.
     */
    override fun sessionExpired() {}

    override fun logout() {}

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // 다크테마 설정
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            // Setting the mode only when it differs skips a redundant app-wide night-mode change.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Only on API 24 and below is the stored language applied by hand, before the layout is
        // inflated.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            refreshLanguage()
        }
        setContentView(R.layout.tma_splash)
        val logoUrl = initLogoImage()
        // Glide loads the logo asynchronously; the !! throws if the layout has no logo view.
        Glide.with(this)
            .load(logoUrl)
            .into(findViewById<ImageView>(R.id.logo)!!)

        // These calls run in this order on each creation, and localizations reload every time
        // userResult emits.
        with(mainViewModel) {

            setDeviceID(this@SplActivity)
            loginContent(this@SplActivity)
            loginAtStartup(this@SplActivity)

            isPermissionGranted(
                this@SplActivity,
                Manifest.permission.POST_NOTIFICATIONS
            ).let {
                subscribePushNotification(it)
            }

            userResult.observe(this@SplActivity) {
                loadLocalizations(this@SplActivity)
            }
        }

        // Observed once: the splash shown again, as after going back from the home, is given no
        // report it has handled already, so it does not reopen the home.
        mainViewModel.loadDataResult.observe(this) { result ->
            when {
                result.isSuccessful() -> {

                    // for shared element
                    val p1 = SharedElement(findViewById<View>(R.id.logo)!!, "home:header:image")
                    val p2 = SharedElement(findViewById<View>(R.id.splash)!!, "home:header:bg")
                    val pair = Pair.create(p1.view, p1.name)
                    val pair2 = Pair.create(p2.view, p2.name)
                    val options = ActivityOptions
                        .makeSceneTransitionAnimation(this, pair, pair2)
                    val mainIntent = Intent(this, MainActivity::class.java)
                    var messageID: String? = intent.getStringExtra("message_id").orEmpty()
                    if (messageID.isNullOrEmpty()) {
                        messageID = intent.extras?.getString("message_id")
                    }
                    // A non-empty id, as from a tapped push, routes MainActivity to message
                    // details; otherwise no screen extra is sent.
                    if (!messageID.isNullOrEmpty()) {
                        mainIntent.putExtra("screen", AppDeepLink.MESSAGE_DETAILS_SCREEN.screenName)
                        mainIntent.putExtra("message_id", messageID)
                    }
                    // The splash is not finished, so it stays on the back stack.
                    startActivity(mainIntent, options.toBundle())
                }
                else -> {
                    handleError(result.error)
                }
            }
        }
    }

    private fun refreshLanguage() {

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Falls back to "en" when no language has been saved.
        val language = preferences.getString(getString(R.string.preference_language), "en")
        LocaleHelper.setLocale(this, language)
    }
}
