package com.ralrimex.android.flyone.ui.trips

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity
import app.repository.BookingRepository
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.passengers.UpdatePassengersRequest
import com.pritarel.tma.base.models.payment.CreditCard
import com.pritarel.tma.base.models.payment.PaymentRequest
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Name
import com.ralrimex.android.flyone.model.FareProducts
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.time.LocalDate

/**
 * Test set-up: a paid booking that the backend stand-in holds, made through the app's own API
 * service, for a flight [days] on (tomorrow's check-in is open), and its return [back] days on if
 * given, for the adults [names], on the first fare offered or on [fare].
 */
class BookedTrip(val repo: BookingRepository, days: Long = 1, vararg names: Pair<String, String> = arrayOf("Anna" to "Lind"), paid: Boolean = true, back: Long? = null, fare: FareProducts? = null) {
    val reference: String
    val lastName = names.first().second

    init {
        val service = repo.tmaService
        val headers = repo.remoteConfig.defaultHeaderMap()
        val query = hashMapOf("origin" to "KIV", "destination" to "IST", "departureDate" to LocalDate.now().plusDays(days).toString(),
            "paxTypes" to "ADT", "paxCount" to names.size.toString(), "currency" to "EUR")
        back?.let { query["returnDate"] = LocalDate.now().plusDays(it).toString() }
        val found = service.getAvailability(query, headers).blockingGet().body()!!
        val journeys = (found.outbound.take(1) + found.inbound.take(1)).onEach { it.products = mutableListOf(it.products.first { p -> fare == null || p.fares.first().bookingClass == fare.key }) }
        reference = runBlocking {
            val cart = service.createCart(CartRequest(journeys = journeys.toMutableList(), currency = "EUR"), headers).body()!!
            val pax = names.mapIndexed { i, (first, last) ->
                Passenger("ADT", "Female", Name(first, last), "1990-01-01", email = "a$i@example.com", passengerNumber = i)
            }
            val priced = service.addPassenger(cart.id, UpdatePassengersRequest(pax, pax.take(1)), headers).body()!!
            if (!paid) return@runBlocking service.reserveCart(cart.id, headers).body()!!.reference
            val card = CreditCard("123", "12", "2099", "Anna Lind", "4111111111111111", "VI")
            val paid = service.addPaymentNoTDS(PaymentRequest(cart.id, priced.priceBreakdown.balanceDue, "EUR", creditCard = card), headers = headers)
            paid.body()!!.orderId
        }
    }

    companion object {
        inline fun <reified T : ViewModel> ComponentActivity.model(): T = ViewModelProvider(this)[T::class.java]

        /** The device's network, with internet, as AppStart gives it. */
        fun online() {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        /** The view with [id] that is on screen (hidden tabs hold views with the same ids). */
        fun Activity.shown(id: Int): View? = all(window.decorView).firstOrNull { it.id == id && it.isShown }

        private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

        /** The activity that [from] started, built as the app starts it. */
        inline fun <reified T : Activity> next(from: Activity): T {
            val intent = await { shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            assertEquals(T::class.java.name, intent.component?.className)
            return Robolectric.buildActivity(T::class.java, intent).setup().get()
        }

        /** The fragments of this activity and the ones they hold. */
        fun FragmentActivity.all(): List<Fragment> =
            supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

        /** The details of [trip] as my trips opens them, with [action] if given, once they show the booking (a user acts on what is shown). */
        fun details(trip: BookedTrip, action: String? = null): BookingDetailsActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), BookingDetailsActivity::class.java)
                .putExtra("key_reference", trip.reference).putExtra("key_last_name", trip.lastName).putExtra("key_action", action)
            return Robolectric.buildActivity(BookingDetailsActivity::class.java, intent).setup().get()
                .also { details -> await<Any> { details.model<BookingDetailViewModel>().bookingDetailResult.value?.data } }
        }

        /** A booking the backend holds, made through the app's own repository. */
        fun book(days: Long = 1, vararg names: Pair<String, String> = arrayOf("Anna" to "Lind"), paid: Boolean = true, back: Long? = null, fare: FareProducts? = null): BookedTrip =
            BookedTrip(Robolectric.buildActivity(BookingDetailsActivity::class.java).setup().get().mainViewModel.bookingRepository, days, *names, paid = paid, back = back, fare = fare)

        /** Runs [block] while the backend stand-in is down (as with no network), then starts it again on its port, afresh. */
        fun whileBackendDown(block: () -> Unit) {
            ProcessHandle.current().descendants().filter { it.info().commandLine().orElse("").contains("server.py") }.forEach { it.destroy(); it.onExit().join() }
            try { block() } finally {
                val port = System.getProperty("flyone.api.url")!!.trimEnd('/').substringAfterLast(':')
                val server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", port).redirectError(ProcessBuilder.Redirect.INHERIT).start()
                server.inputStream.bufferedReader().readLine()
                Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            }
        }

        private val told = mutableSetOf<ConnectivityManager.NetworkCallback>()

        /** Lets the main thread take what the app's background work posted, until [read] gives something (a minute at most). */
        fun <T> await(read: () -> T?): T {
            val end = System.nanoTime() + 60_000_000_000
            while (System.nanoTime() < end) {
                val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
                (shadowOf(connectivity).networkCallbacks - told).forEach { told += it; it.onAvailable(connectivity.activeNetwork!!) }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                read()?.let { return it }
                Thread.sleep(50)
            }
            error("nothing came")
        }
    }
}
