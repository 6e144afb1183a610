package com.ralrimex.android.flyone.ui.booking.payment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.BookingRepository
import com.pritarel.tma.base.models.cart.CartRequest
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel
import com.ralrimex.android.flyone.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.time.LocalDate

/**
 * Test set-up: the app's main activity, whose Hilt view-model factory gives the screens' view models
 * over the app's singletons, and a cart that the backend stand-in holds for a flight three days on.
 */
class BookingInBackend(pax: Pair<String, String> = "ADT" to "1") {
    val activity: MainActivity = run {
        // the device's network, with internet, as the launcher (AppStart) gives it
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        }
    }
    val repo: BookingRepository = model<AddonsViewModel>().bookingRepository

    inline fun <reified T : ViewModel> model(): T = ViewModelProvider(activity)[T::class.java]

    init {
        val headers = repo.remoteConfig.defaultHeaderMap()
        val query = hashMapOf("origin" to "KIV", "destination" to "IST", "departureDate" to LocalDate.now().plusDays(3).toString(),
            "paxTypes" to pax.first, "paxCount" to pax.second, "currency" to "EUR")
        val journey = repo.tmaService.getAvailability(query, headers).blockingGet().body()!!.outbound.first()
        journey.products = mutableListOf(journey.products.first())
        repo.cartRequest = runBlocking { repo.tmaService.createCart(CartRequest(journeys = mutableListOf(journey), currency = "EUR"), headers) }.body()!!
    }

    /** Lets the main thread take what the view models posted from their background work (a minute at most). */
    fun <T> await(read: () -> T?): T {
        val end = System.nanoTime() + 60_000_000_000
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }
}
