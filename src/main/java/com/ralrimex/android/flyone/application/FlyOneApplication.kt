/*
 * Sets up the application process. attachBaseContext applies the saved language and installs
 * MultiDex. onCreate makes sure a shared AnalyticsLogger exists with providers wired to Firebase
 * Analytics and the installation id, runs the debug hook, publishes the instance, and then
 * configures the agent. initEvtetra checks the reporting URL and key, keeps a generated install id
 * and its creation time in "evtetraPrefs", fills the device and app profiles, registers lifecycle
 * callbacks once, and finally adds two sets of patterns.
 */
package com.ralrimex.android.flyone.application

import com.evtetra.android.agent.AgentState as f_2
import app.analytics.AnalyticsLogger
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.URLUtil
import android.preference.PreferenceManager
import app.repository.LocaleHelper
import com.pritarel.tma.base.models.language.LangCode
import androidx.multidex.MultiDex
import com.evtetra.android.agent.AgentConfiguration as a_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralrimex.android.flyone.analytics.TMAFirebaseProviderFactory
import com.ralrimex.android.flyone.utils.KtxHelper
import dagger.hilt.android.HiltAndroidApp
import com.evtetra.android.agent.PackageReader as c_2
import app.location.InstallationId
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import app.analytics2.AnalyticsTracker
import com.evtetra.android.agent.AgentLog as b_2
import com.evtetra.android.agent.AgentInstallId
import com.evtetra.android.agent.AgentLifecycleCallbacks
import com.evtetra.android.agent.AgentStorage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltAndroidApp
open class FlyOneApplication : Hilt_FlyOneApplication() {

    /**
     * Wraps the base context with the saved language before any resource is read. The fallback is
     * the system language, or Swedish when the package name contains "flygbra". MultiDex.install
     * has to run here, before classes from secondary dex files are loaded.
     */
    public override fun attachBaseContext(base: Context) {
        // Preferences are read from base because this application has no base context until
        // super.attachBaseContext returns.
        super.attachBaseContext(LocaleHelper.setLocale(base, base.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(base), Context.MODE_PRIVATE).getString("Locale.Helper.Selected.Language", if (base.packageName.contains("flygbra")) LangCode.SV.value else Locale.getDefault().language)))
        MultiDex.install(this)
    }

    /**
     * Empty hook for subclasses to override. It runs before instance is assigned, so an override
     * that reads instance throws UninitializedPropertyAccessException.
     */
    open fun initDebugTools() {

    }
    override fun onCreate() {
        super.onCreate()
        if (AnalyticsLogger.instance == null) {
            AnalyticsLogger.instance = AnalyticsLogger()
        }

        val providerFactory = TMAFirebaseProviderFactory()

        // A non-empty existing provider list is kept. A null or empty list is replaced with
        // freshly generated providers.
        val initializedProviders = if (AnalyticsLogger.providers
                ?.isEmpty() == false
        ) AnalyticsLogger.providers ?: providerFactory.generateProviders() else providerFactory.generateProviders()
        AnalyticsLogger.providers = initializedProviders

        println("initializedProviders no: ${initializedProviders?.size}")
        // Only providers without an analytics object get the Firebase instance, so ones already
        // set stay as they are.
        AnalyticsLogger.providers
            ?.forEach { logger ->
                if (logger.analytics == null) {
                    logger.analytics = FirebaseAnalytics.getInstance(applicationContext)
                }
            }

        if (AnalyticsLogger.instance == null) {
            AnalyticsLogger.instance = AnalyticsLogger()
        }

        // A missing installation id becomes "", so every provider gets a non-null deviceId.
        val deviceId = InstallationId.getInstallationId(this) ?: ""

        // Guarantees a list even if the earlier step left providers null.
        if (AnalyticsLogger.providers == null) {
            AnalyticsLogger.providers = arrayListOf<AnalyticsTracker>()
        }

        AnalyticsLogger.providers?.forEach { logger ->
            logger.deviceId = deviceId
        }

        initDebugTools()
        instance = this

        initEvtetra()
    }

    private fun initEvtetra() {
        val reportingUrl = "https://eum-green-saas.evtetra.io/mobile"
        val evtetraKey = "EVTETRA_KEY_PLACEHOLDER"
        // Begin required initialisation
        val config = a_2()
        b_2.o("Configuring Evtetra agent")
        // Setup runs only when the URL is non-blank and valid and the key is non-blank. Every
        // failure skips the whole branch, but the steps after this chain still run.
        if (reportingUrl.isBlank()) {
            b_2.f("Reporting URL cannot be blank")
            b_2.f("Invalid configuration provided to Evtetra agent. Evtetra agent will not start")
        } else if (!URLUtil.isValidUrl(reportingUrl)) {
            b_2.f("Invalid Reporting URL: $reportingUrl")
            b_2.f("Invalid configuration provided to Evtetra agent. Evtetra agent will not start")
        } else if (!evtetraKey.isBlank()) {
            // Unique instance id and its creation time, persisted on first run
            var uniqueId = getSharedPreferences("evtetraPrefs", Context.MODE_PRIVATE).getString("usi_uniqueId", null)
            // On first run a random UUID and the current time are stored under "usi_uniqueId" and
            // "usi_timestamp". Later runs reuse the stored id.
            if (uniqueId == null) {
                uniqueId = UUID.randomUUID().toString()
                AgentInstallId.a = uniqueId
                AgentInstallId.b = System.currentTimeMillis()
                val idEditor = getSharedPreferences("evtetraPrefs", Context.MODE_PRIVATE).edit()
                idEditor.putString("usi_uniqueId", AgentInstallId.a)
                idEditor.apply()
                val timestampEditor = getSharedPreferences("evtetraPrefs", Context.MODE_PRIVATE).edit()
                timestampEditor.putLong("usi_timestamp", AgentInstallId.b)
                timestampEditor.apply()
            }
            AgentInstallId.a = uniqueId
            // apply updates the in-memory preferences at once, so on first run this reads back the
            // time just written. The value defaults to 0 if it is absent.
            AgentInstallId.b = getSharedPreferences("evtetraPrefs", Context.MODE_PRIVATE)
                .getLong("usi_timestamp", 0L)

            f_2.x = config
            config.i = null
            config.j_2 = null
            config.k = AgentStorage(this)
            val packageInfo = c_2.c(this)

            val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val display = windowManager?.defaultDisplay
            val metrics = DisplayMetrics()
            // If no window manager or display is available, metrics stay zero and the width and
            // height are recorded as 0.
            display?.getRealMetrics(metrics)

            val deviceProfile = f_2.g
            deviceProfile.a = 1
            val baseOs = Build.VERSION.BASE_OS
            // A blank BASE_OS is recorded as "Android".
            deviceProfile.b = if (baseOs.isBlank()) "Android" else baseOs
            // Gives, for example, "13 (33)" for release 13 on SDK 33.
            deviceProfile.c = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
            deviceProfile.d = Build.MANUFACTURER ?: ""
            deviceProfile.e = Build.MODEL ?: ""
            deviceProfile.f = Build.HARDWARE
            deviceProfile.h = Locale.getDefault()
            deviceProfile.i = metrics.widthPixels
            deviceProfile.j = metrics.heightPixels

            val appProfile = f_2.f
            // These casts throw ClassCastException if either value is not a String.
            appProfile.a = packageInfo.a as String
            appProfile.b = packageInfo.b as String
            appProfile.c = packageName

            // Launched on GlobalScope's default dispatcher without waiting, so prepare can run
            // alongside the steps below.
            GlobalScope.launch { f_2.a.prepare() }
            f_2.c = this
            // Registers a single object for both activity and component callbacks, and only when
            // none has been stored yet.
            if (f_2.e == null) {
                val lifecycleCallbacks = AgentLifecycleCallbacks()
                registerActivityLifecycleCallbacks(lifecycleCallbacks)
                registerComponentCallbacks(lifecycleCallbacks)
                f_2.e = lifecycleCallbacks
            }
            f_2.a.b(this, config, false)
            b_2.o("Evtetra agent started")
        } else {
            b_2.f("API Key cannot be blank")
            b_2.f("Invalid configuration provided to Evtetra agent. Evtetra agent will not start")
        }

        // Runs whatever the outcome above. Unlike in onCreate, this deviceId is not defaulted to
        // "" and may be null.
        val deviceId = InstallationId.getInstallationId(this)
        f_2.h.a = deviceId


        val application = f_2.c
        val agentConfiguration = f_2.x
        // Runs whenever both values are non-null. After a successful setup, f_2.a.b is therefore
        // called twice, first with false and then with true.
        if (application != null && agentConfiguration != null) {
            f_2.a.b(application, agentConfiguration, true)
        }
        f_2.q.apply {
            add(KtxHelper.toRegex("device-id").toPattern())
            add(KtxHelper.toRegex("login-type").toPattern())
            add(KtxHelper.toRegex("platform").toPattern())
            add(KtxHelper.toRegex("user-agent").toPattern())
            // This pattern matches any string.
            add(Pattern.compile(".*"))
        }
        // Patterns built without ".*" match only the exact text when matched in full. The
        // ".*"-wrapped, case-insensitive ones match the address anywhere in a string.
        f_2.p.addAll(
            arrayOf(
                Pattern.compile("https://firebaselogging-pa.googleapis.com"),
                Pattern.compile("https://firebasestorage.googleapis.com"),
                Pattern.compile(".*https://firebaselogging-pa.googleapis.com.*", Pattern.CASE_INSENSITIVE),
                Pattern.compile(".*https://firebasestorage.googleapis.com.*", Pattern.CASE_INSENSITIVE),
                Pattern.compile("https://www.googleapis.com"),
                Pattern.compile("https://securetoken.googleapis.com"),
                Pattern.compile("https://firebasestorage.googleapis.com"),
                KtxHelper.toRegex("https://firebaselogging-pa.googleapis.com").toPattern(),
                KtxHelper.toRegex("https://firebasestorage.googleapis.com").toPattern(),
            )
        )
    }

    companion object {

        /**
         * Assigned only in onCreate. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: FlyOneApplication
            private set
    }
}
