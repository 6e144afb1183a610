/*
 * Builds MoreViewModel by hand from real repositories made by the app's DI modules, over a test
 * database, a test preferences file and a service pointed at a local address. It then checks the
 * list state the model publishes. The content repository is seeded in memory before the model is
 * created. A collector runs on the main dispatcher while the state is read, and intents go in
 * through handleIntent.
 */
package com.ralrimex.android.flyone.ui.more

import android.app.Application
import android.os.Looper
import app.location.RxSchedulers
import app.repository.LocaleHelper
import app.repository.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.content.ContentFirestore
import com.ralrimex.android.flyone.di.modules.LocalSourceModule
import com.ralrimex.android.flyone.di.modules.RepositoryModule
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The More list: titles paired with their content by tag, for a guest; a tapped row opens and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesHelper(app, "flyone_test")
    private val remoteConfig = RemoteConfig(
        preferences, "http://127.0.0.1:9/", false, "flyone-android", "flyone-android-anonymous", "flyone-android-anonymous",
        "client_credentials", "password", "test", "1.0", 0L, usePlayIntegrity = true, allowFallback = true
    )
    private val service = Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(TMAService::class.java)
    private val db = LocalSourceModule().provideAppDatabase(app, "flyone_test.db")
    private val users = UserRepository(service, AuthManager(app, null, remoteConfig, OkHttpClient()),
        db.userDao(), db.profileDao(), remoteConfig, preferences)
    /**
     * The content repository takes a localization repository built by the same module from the
     * same service, database and config.
     */
    private val content = FirebaseFirestore.getInstance().let { firestore ->
        RepositoryModule().provideContentRepository(
            service, firestore, FirebaseStorage.getInstance(), FirebaseAuth.getInstance(),
            RepositoryModule().provideLocalizationRepository(
                service, db.localizationDAO(), firestore, LocaleHelper(app), RxSchedulers, remoteConfig),
            db.bookingClassDAO(), db.feeDAO(), db.messagesDao(), db.fareInfoDAO(), db.contentFirestoreDAO(),
            RxSchedulers, preferences, remoteConfig)
    }

    @Test
    fun rowsCarryTheContentOfTheirTagAndTheTappedRowIsShownUntilClosed() {
        // Seeded before the view model exists, so the item is already in contentItems when the
        // model builds its rows.
        content.contentItems.add(ContentFirestore(type = "Faq", title = "FAQ page"))
        val more = MoreViewModel_Factory.newInstance(app, users, content)
        // Keeps uiState collected while the test reads its value, and is cancelled at the end of
        // the test.
        val watcher = CoroutineScope(Dispatchers.Main).launch { more.uiState.collect {} }
        // The rows appear some time after construction, so the test waits until the list is
        // non-empty.
        await { more.uiState.value.moreItems.takeIf { it.isNotEmpty() } }
        val state = more.uiState.value
        assertEquals("Guest", state.username)
        // Four rows by tag, one of them with an empty tag, and the row tagged Faq takes the seeded
        // item of that type.
        assertEquals(listOf("Faq", "BookingClassBenefit", "", "ClubTermsAndConditions"),
            state.moreItems.map { it.composeListContent.tag })
        assertEquals("FAQ page", state.moreItems[0].moreContent.title)
        // A tag with no matching content gets an empty ContentFirestore, compared by equality, not
        // null.
        assertEquals(ContentFirestore(), state.moreItems[1].moreContent)

        // A click sets selectedItem to that very row.
        more.handleIntent(MoreIntent.ItemClicked(state.moreItems[0]))
        assertEquals(state.moreItems[0], more.uiState.value.selectedItem)
        more.handleIntent(MoreIntent.UnselectItem)
        // The main looper is idled before the check, so any clearing posted to the main thread has
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(more.uiState.value.selectedItem)
        watcher.cancel()
    }
}
