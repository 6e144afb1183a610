/*
 * Exercises repository syncs over a real HTTP stack against a backend process that is started once
 * for the class and whose port is read from its first output line. Each test instance wires a
 * RemoteConfig, the token interceptor with its AuthManager, a Retrofit TMAService, a Room database
 * and a LocalizationManager, and builds the repositories under test from these. The station test
 * syncs twice and relies on the ETag kept in preferences to get a 304 on the second run. The
 * content test registers a push token and stores synced messages. The seat test runs
 * SeatImageCallback and drains the main looper before it checks the cached image file.
 */
package app.repository

import android.app.Application
import android.os.Looper
import app.location.SingleLiveEvent
import app.location.RxSchedulers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AccessTokenInterceptorV2
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.push.MessageEntity
import com.pritarel.tma.base.models.seats.SeatDisplay
import com.pritarel.tma.base.models.seats.SeatFirestore
import com.ralrimex.android.flyone.di.modules.LocalSourceModule
import com.ralrimex.android.flyone.ui.main.MainActivity
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.Base64

/** Static data, push registration and messages through the repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentSyncTest {

    companion object {
        private lateinit var server: Process
        private lateinit var apiUrl: String

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Port 0 lets the server pick a free port, and its stderr is inherited so server
            // errors show in the test output.
            server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            apiUrl = "http://127.0.0.1:${server.inputStream.bufferedReader().readLine().split(" ").last()}/"
        }

        /**
         * Kills the server after the last test of the class.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = server.destroy()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesHelper(app, "flyone_test")
    /**
     * The config points every endpoint at the local server. The named flags turn Play Integrity on
     * with fallback allowed.
     */
    private val remoteConfig = RemoteConfig(
        preferences, apiUrl, false, "flyone-android", "flyone-android-anonymous", "flyone-android-anonymous",
        "client_credentials", "password", "test", "1.0", 0L, usePlayIntegrity = true, allowFallback = true
    )
    /**
     * The client needs the interceptor and the AuthManager needs the client, so the AuthManager is
     * handed to the interceptor only after the client is built.
     */
    private val interceptor = AccessTokenInterceptorV2(mapOf(), remoteConfig)
    private val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        .also { interceptor.provideAuthManager(AuthManager(app, null, remoteConfig, it)) }
    /**
     * Uses the same client, so every TMAService call passes through the token interceptor. The
     * RxJava2 adapter lets calls return Rx types.
     */
    private val service = Retrofit.Builder().baseUrl(apiUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(TMAService::class.java)
    private val database = LocalSourceModule().provideAppDatabase(app, "flyone_test.db")
    /**
     * A single LocalizationManager is shared by all the repositories built in the tests.
     */
    private val localizer = LocalizationManager(service, database.localizationDAO(), null, LocaleHelper(app), RxSchedulers, remoteConfig)

    @Test
    fun stationsSyncOnceAndAreKeptWhenTheServerAnswersNotModified() {
        val countries = CountryRepository(service, database.countryDAO(), localizer, RxSchedulers, remoteConfig)
        val stations = StationRepository(service, database.stationDAO(), localizer, countries, RxSchedulers, remoteConfig)
        // Each call builds a new ConfigurableSync over the same repository and preferences, so the
        // second call sends the ETag stored by the first. load emits several results, and only the
        // last one, the outcome, is kept.
        fun sync() = ConfigurableSync(stations, preferences, false, remoteConfig).load()
            .subscribeOn(Schedulers.io()).toList().blockingGet().last()

        assertTrue(sync().isSuccessful())
        val loaded = stations.stations.size
        assertTrue(loaded > 0)
        // The stored ETag for "station" is what makes the next request conditional.
        assertTrue(!preferences.getETagForCollection("station").isNullOrEmpty())

        // The not-modified answer surfaces as an error with code 304, yet the stations loaded
        // before are left in place.
        assertEquals(304, sync().error.errorCode)
        assertEquals(loaded, stations.stations.size)
    }

    @Test
    fun pushTokenIsRegisteredAndMessagesSync() = runBlocking {
        val content = ContentRepository(
            service, FirebaseAuth.getInstance(), FirebaseStorage.getInstance(), database.bookingClassDAO(),
            database.feeDAO(), database.messagesDao(), database.fareInfoDAO(), database.contentFirestoreDAO(),
            localizer, RxSchedulers, preferences, remoteConfig
        )
        // Registers the push token with a "DISABLE" preference, which the response body echoes
        // back.
        val response = content.fetchRemote("fcm-token", "DISABLE")
        assertTrue(response.isSuccessful)
        assertEquals("DISABLE", response.body()!!.pushPreference)

        var messages: Resource<List<MessageEntity>>? = null
        // The collector keeps the last emitted Resource. runBlocking makes the suspend call finish
        // before the assertions run.
        content.syncMessages(FlowCollector { messages = it })
        assertTrue(messages!!.isSuccessful())
        // The DAO holds as many rows as were emitted, so each synced message was stored.
        assertEquals(messages!!.data!!.size, database.messagesDao().getAll().size)
    }

    @Test
    fun aSeatImageThatStorageLacksIsFetchedFromItsAddressIntoItsCachedFile() {
        // a seat image cached on an earlier start, which storage no longer holds: the fallback fetches it from its address
        val png = File.createTempFile("seat", ".png").apply { deleteOnExit() }
        // Writes the decoded inline bytes into the temporary image file.
        png.writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABgAAAAkCAIAAAAcrW15AAAAJklEQVR42mP4spiBKohh1KBRg0YNGjVo1KBRg0YNGjVo1KCRYhAAbmVd7A7aNWAAAAAASUVORK5CYII="))
        // A cached file named after the placeholder already exists with the content "old", so a
        // later change of content shows that it was rewritten.
        val cached = File(app.filesDir, "group9.png").apply { writeText("old") }
        // The image address is the temp file's file: URI, and "group9" names the cached file.
        val seat = SeatFirestore("1", SeatDisplay(image = png.toURI().toString(), placeholderImage = "group9"))
        val seats = SeatImageRepository(service, database.seatDAO(), FirebaseStorage.getInstance(), RxSchedulers, remoteConfig)
        // The activity is only created, not set up, because the callback needs it as a host.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()

        // The callback is invoked directly with a successful list holding one seat. Its work is
        // posted to the main looper.
        SeatImageCallback(seats, SingleLiveEvent(), activity)(Resource.success(arrayListOf(seat)))
        // Runs the posted work so the fetch and the file write finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The placeholder now holds the cached file's path, and that file's content was replaced
        // by the fetched bytes.
        assertEquals(cached.path, seat.seatDisplay.placeholderImage)
        assertNotEquals("old", cached.readText())
    }
}
