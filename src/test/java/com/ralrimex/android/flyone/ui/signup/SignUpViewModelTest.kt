/*
 * Signs up through SignUpViewModel against a Python backend process started once for the whole
 * class. The client chain is built the same way the app's DI modules build theirs: interceptor,
 * auth managers, Retrofit service and database. The class setup starts the server and reads its
 * port, and each test instance then builds its client around that URL, so the @BeforeClass hook
 * must run before any instance field is initialised. The test registers one account, then tries
 * the same address with different letter case.
 */
package com.ralrimex.android.flyone.ui.signup

import android.app.Application
import app.location.RxSchedulers
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AccessTokenInterceptorV2
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.data.remote.accesstoken.AuthManagerV3
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityManagerV3
import com.pritarel.tma.base.data.remote.accesstoken.captcha.CaptchaAssistant
import com.pritarel.tma.base.models.user.Name
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.User
import com.ralrimex.android.flyone.di.modules.LocalSourceModule
import com.ralrimex.android.flyone.di.modules.RepositoryModule
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Sign-up through SignUpViewModel and the user repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpViewModelTest {

    /**
     * Held in the companion, so one server serves every test in the class and is destroyed after
     * the last one.
     */
    companion object {
        private lateinit var server: Process
        private lateinit var apiUrl: String

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Server errors go to the test's own stderr, while stdout is kept for the line that
            // carries the port.
            server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            // readLine blocks until the server prints its first line, and the URL takes that
            // line's last space-separated word as the port.
            apiUrl = "http://127.0.0.1:${server.inputStream.bufferedReader().readLine().split(" ").last()}/"
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.destroy()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesHelper(app, "flyone_test")
    private val remoteConfig = RemoteConfig(
        preferences, apiUrl, false, "flyone-android", "flyone-android-anonymous", "flyone-android-anonymous",
        "client_credentials", "password", "test", "1.0", 0L, usePlayIntegrity = true, allowFallback = true
    )
    /**
     * The interceptor is made before the AuthManager it needs and is handed that manager
     * afterwards through provideAuthManager, since the manager itself takes the client that holds
     * the interceptor.
     */
    private val interceptor = AccessTokenInterceptorV2(mapOf(), remoteConfig)
    private val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
    private val authManager = AuthManager(app, null, remoteConfig, client).also { interceptor.provideAuthManager(it) }
    private val service = Retrofit.Builder().baseUrl(apiUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(TMAService::class.java)
    private val database = LocalSourceModule().provideAppDatabase(app, "flyone_test.db")
    /**
     * AuthManagerV3 and its IntegrityManagerV3 share the same client and config as the other auth
     * manager.
     */
    private val repository = RepositoryModule().provideUserRepository(
        service, authManager,
        AuthManagerV3(app, null, remoteConfig, client,
            IntegrityManagerV3(app, null, remoteConfig, client, CaptchaAssistant(app, remoteConfig))),
        database.userDao(), database.profileDao(), remoteConfig, preferences
    )

    private fun signUp(username: String): SignUpViewModel {
        val viewModel = SignUpViewModel(repository, RxSchedulers)
        // currentUser must be set before signUp runs, because it is what gets registered.
        viewModel.currentUser = User(username = username, password = "Secret123",
            profiles = arrayListOf(Profile(name = Name(first = "Sam", last = "Ek"))))
        viewModel.signUp()
        // The result is posted on the main thread once the call on the io scheduler returns.
        await { viewModel.registerResult.value }
        return viewModel
    }

    @Test
    fun newAccountKeepsItsIdAndATakenEmailIsReported() {
        val first = signUp("sam@example.com")
        assertTrue(first.registerResult.value!!.isSuccessful())
        // On success, the id from the response is copied into currentUser.
        assertEquals(first.registerResult.value!!.data!!.id, first.currentUser.id)
        assertTrue(first.currentUser.id.isNotEmpty())
        // The loading flag is cleared once the result arrives.
        assertEquals(false, first.showLoadingDialog.value)

        // The same address in upper case is refused as already taken, and that user keeps an empty
        // id.
        val second = signUp("SAM@example.com")
        assertFalse(second.registerResult.value!!.isSuccessful())
        assertTrue(second.currentUser.id.isEmpty())
    }
}
