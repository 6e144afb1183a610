/*
 * Tests of log-in, password change and reset, saved travellers and messages through their view
 * models, with each dependency built by hand on a real OkHttp and Retrofit client. The companion
 * starts a Python backend process once per class and reads the port it chose; every field then
 * uses that address. The fields build in order: RemoteConfig, the token interceptor and
 * AuthManager, the Retrofit service, a Room database, the user and content repositories and
 * finally LoginViewModel. Each test triggers a view model call and reads the result through a
 * LiveData await helper that waits for a value different from the one there before.
 */
package com.ralrimex.android.flyone.ui.member

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.location.RxSchedulers
import app.repository.ContentRepository
import app.repository.LocaleHelper
import app.repository.LocalizationManager
import app.repository.UserCall
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AccessTokenInterceptorV2
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.data.remote.accesstoken.AuthManagerV3
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityManagerV3
import com.pritarel.tma.base.data.remote.accesstoken.captcha.CaptchaAssistant
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.user.Name
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.User
import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences
import com.ralrimex.android.flyone.di.modules.LocalSourceModule
import com.ralrimex.android.flyone.di.modules.RepositoryModule
import com.ralrimex.android.flyone.ui.messages.MessageDetailsDialogFragment
import com.ralrimex.android.flyone.ui.messages.MessagesViewModel
import com.ralrimex.android.flyone.ui.password.PasswordViewModel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await as awaitFor
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL

/** Log-in, password change and reset, saved travellers and messages through their view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {

    companion object {
        private lateinit var server: Process
        lateinit var apiUrl: String

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Port 0 lets the operating system pick a free port; the server's error output goes to
            // the test's own output.
            server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            // This blocks until the server prints its first line, whose last space-separated word
            // is taken as the port.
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
    private val interceptor = AccessTokenInterceptorV2(mapOf(), remoteConfig)
    private val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
    /**
     * The interceptor and AuthManager refer to each other: the manager is built on the client that
     * holds the interceptor and then handed back to it, which has to happen before the first
     * request.
     */
    private val authManager = AuthManager(app, null, remoteConfig, client).also { interceptor.provideAuthManager(it) }
    private val service = Retrofit.Builder().baseUrl(apiUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(TMAService::class.java)
    /**
     * Every test instance builds its repositories on this named database and the "flyone_test"
     * preferences.
     */
    private val database = LocalSourceModule().provideAppDatabase(app, "flyone_test.db")
    private val users = RepositoryModule().provideUserRepository(
        service, authManager,
        AuthManagerV3(app, null, remoteConfig, client,
            IntegrityManagerV3(app, null, remoteConfig, client, CaptchaAssistant(app, remoteConfig))),
        database.userDao(), database.profileDao(), remoteConfig, preferences
    )
    private val content = ContentRepository(
        service, FirebaseAuth.getInstance(), FirebaseStorage.getInstance(), database.bookingClassDAO(),
        database.feeDAO(), database.messagesDao(), database.fareInfoDAO(), database.contentFirestoreDAO(),
        LocalizationManager(service, database.localizationDAO(), null, LocaleHelper(app), RxSchedulers, remoteConfig),
        RxSchedulers, preferences, remoteConfig
    )
    private val viewModel = LoginViewModel(FlyonePreferences(app, "flyone_test"), users, RxSchedulers, content)

    /** Waits for the answer that the view model posts on the main thread. */
    private fun <T> LiveData<T>.await(before: T? = value): T = awaitFor { value?.takeIf { it !== before } }

    @Test
    fun logInLoadsTheUserAndThePasswordChangeNeedsTheCurrentPassword() {
        // The account is created on the backend and blockingGet waits for it, so the log-in below
        // finds it.
        UserCall(users, User(username = "ana@example.com", password = "Secret123",
            profiles = arrayListOf(Profile(name = Name(first = "Ana", last = "Pop")))), remoteConfig, 0)
            .asSingle().blockingGet()

        viewModel.login("ana@example.com", "Wrong1234", "device-1", false)
        // The wrong password must end in ERROR before the right one is tried.
        assertEquals(Resource.Status.ERROR, viewModel.getLoginResult().await()!!.status)
        viewModel.login("ana@example.com", "Secret123", "device-1", false)
        // The ERROR result is still held here and is the default before, so await returns only the
        // answer to the second log-in.
        assertEquals(Resource.Status.SUCCESS, viewModel.getLoginResult().await()!!.status)

        viewModel.getUser(true)
        assertEquals("Ana", viewModel.getUserResult().await().data!!.profiles[0].name.first)

        viewModel.updatePassword("Newer1234", "Wrong1234")
        // The refused result is kept so the next await can skip past it.
        val refused = viewModel.getUpdateUserPassword().await()
        assertEquals(Resource.Status.ERROR, refused.status)
        viewModel.updatePassword("Newer1234", "Secret123")
        assertEquals(Resource.Status.SUCCESS, viewModel.getUpdateUserPassword().await(refused).status)
    }

    @Test
    fun loggedOutTravellersAreSavedOnceByNameAndAnUndoneDeleteComesBack() {
        val saved = users.profileSavedLiveData
        viewModel.saveProfile(Profile(name = Name(first = "Ion", last = "Rusu")))
        // The second save of the same name is answered with false: the traveller is stored only
        // once.
        assertEquals(true, saved.await())
        viewModel.saveProfile(Profile(name = Name(first = "Ion", last = "Rusu")))
        // Boxed booleans are shared objects, so passing true makes await return only when a value
        // other than true arrives.
        assertEquals(false, saved.await(true))

        // single() also checks that the duplicate save added no second traveller.
        val stored = viewModel.getAllProfiles().single()
        viewModel.deleteProfile(stored)
        assertEquals(0, viewModel.getAllProfiles().size)
        // The deleted traveller is saved again from its stored copy, standing for an undone
        // delete.
        viewModel.saveProfile(stored.copy(withPrimid = true))
        assertEquals("Rusu", viewModel.getAllProfiles().single().name.last)
    }

    @Test
    fun aMessageOpenedFromItsNotificationShowsItsDetails() {
        // The SavedStateHandle holds the notification id as the dialog's arguments would, so the
        // view model loads that message.
        val messages = MessagesViewModel(content, SavedStateHandle(mapOf(MessageDetailsDialogFragment.NOTIFICATION_ID to "rome")))
        // The message details are only produced while something collects them, so a collector runs
        // in the view model's scope until the value is there and is then cancelled.
        val job = messages.viewModelScope.launch { messages.messageDetails.collect {} }
        awaitFor { messages.messageDetails.value }
        job.cancel()
        assertEquals("Rome from 79 EUR", messages.messageDetails.value!!.title)
        assertEquals("rome", messages.messages.value!!.data!!.first().id)
    }

    @Test
    fun aForgottenPasswordIsResetThroughTheMailedLink() {
        UserCall(users, User(username = "eva@example.com", password = "Secret123",
            profiles = arrayListOf(Profile(name = Name(first = "Eva", last = "Lupu")))), remoteConfig, 0)
            .asSingle().blockingGet()
        val passwords = PasswordViewModel(users, RxSchedulers)
        passwords.sendResetPasswordEmail("eva@example.com", "Eva", "Lupu")
        assertEquals(Resource.Status.SUCCESS, passwords.sendLinkResult.await().status)

        // The reset mail is read from the server's outbox, and the regex takes the quoted value of
        // its "token" field.
        val outbox = URL(apiUrl + "stub/outbox").readText()
        passwords.resetPasswordWithToken(Regex("\"token\"\\s*:\\s*\"([^\"]+)").find(outbox)!!.groupValues[1], "Fresh1234")
        assertEquals(Resource.Status.SUCCESS, passwords.resetPasswordResult.await().status)
        // Logging in with the new password proves the reset changed the stored password.
        viewModel.login("eva@example.com", "Fresh1234", "device-1", false)
        assertEquals(Resource.Status.SUCCESS, viewModel.getLoginResult().await()!!.status)
    }
}
