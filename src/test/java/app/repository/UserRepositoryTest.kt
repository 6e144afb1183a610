/*
 * Exercises sign-up, login and user loading of UserRepository over real HTTP against a backend
 * process that is started once for the class. Each test instance builds the config, the token
 * interceptor with its AuthManager, a Retrofit service, the Room database and the repository,
 * using the same RepositoryModule provider the app uses. The single test depends on order: it
 * registers a user, logs that user in, checks the stored token's sub against the new user id, and
 * then loads the user into the database.
 */
package app.repository

import android.app.Application
import app.repository.UserRepository.Companion.fetchUserData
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
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The member jobs of UserRepository (sign-up, login, user data) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    companion object {
        private lateinit var server: Process
        private lateinit var apiUrl: String

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            // Blocks for the server's first output line, whose last word is the port. The trailing
            // slash is needed by Retrofit's base URL.
            apiUrl = "http://127.0.0.1:${server.inputStream.bufferedReader().readLine().split(" ").last()}/"
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.destroy()
    }

    /**
     * Each blocking call below runs its work on this scheduler.
     */
    private val io = Schedulers.io()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Uses the same preferences name as the other backend tests, so a token stored here lands in
     * those same preferences.
     */
    private val preferences = PreferencesHelper(app, "flyone_test")
    private val remoteConfig = RemoteConfig(
        preferences, apiUrl, false, "flyone-android", "flyone-android-anonymous", "flyone-android-anonymous",
        "client_credentials", "password", "test", "1.0", 0L, usePlayIntegrity = true, allowFallback = true
    )
    private val interceptor = AccessTokenInterceptorV2(mapOf(), remoteConfig)
    private val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
    /**
     * The AuthManager is kept as a field because the repository also takes it. It is linked to the
     * interceptor after the client exists, which breaks the cycle between them.
     */
    private val authManager = AuthManager(app, null, remoteConfig, client).also { interceptor.provideAuthManager(it) }
    private val service = Retrofit.Builder().baseUrl(apiUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(TMAService::class.java)
    private val database = LocalSourceModule().provideAppDatabase(app, "flyone_test.db")
    /**
     * AuthManagerV3 and its IntegrityManagerV3 get the same client and config, so all auth traffic
     * goes to the local server.
     */
    private val repository = RepositoryModule().provideUserRepository(
        service, authManager,
        AuthManagerV3(app, null, remoteConfig, client,
            IntegrityManagerV3(app, null, remoteConfig, client, CaptchaAssistant(app, remoteConfig))),
        database.userDao(), database.profileDao(), remoteConfig, preferences
    )

    @Test
    fun signUpLogInAndLoadTheUser() {
        // A new user with one profile, which is the shape the sign-up request carries.
        val user = User(username = "bo@example.com", password = "secret123",
            profiles = arrayListOf(Profile(name = Name(first = "Bo", last = "Ek"))))
        // UserCall with 0 performs the sign-up. Its result carries the id the server assigned.
        val registered = UserCall(repository, user, remoteConfig, 0).asSingle().subscribeOn(io).blockingGet()
        assertTrue(registered.isSuccessful())

        // Logs in with the password used at sign-up. The successful login stores the access token
        // in preferences.
        val login = repository.login("bo@example.com", "secret123", "device-1", "").subscribeOn(io).blockingGet()
        assertTrue(login.isSuccessful())
        val sub = preferences.accessToken.sub
        // The stored token's sub is the registered user's id, so the login matched the account
        // just created.
        assertEquals(registered.data!!.id, sub)
        assertTrue(repository.isLoggedIn())

        // The result is not checked. Its effect is the user row that the next assertion looks up.
        repository.fetchUserData().subscribeOn(io).blockingGet()
        // exist returns a count, and 1 means exactly one row for this user. The query runs on the
        // io scheduler like the other calls.
        assertEquals(1, Single.fromCallable { database.userDao().exist(sub) }.subscribeOn(io).blockingGet())
    }
}
