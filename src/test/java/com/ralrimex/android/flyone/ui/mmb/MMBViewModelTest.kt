/*
 * Robolectric tests of MMBViewModel's money rules for a booking change, built on the real
 * repositories, a Room database and a Retrofit service made from a RemoteConfig. Each test sets
 * the repository's pendingCartRequest, the booking before the change, and its cartRequest, the
 * booking after it, and then queries the model, which shares that BookingRepository.
 */
package com.ralrimex.android.flyone.ui.mmb

import android.app.Application
import app.location.RxSchedulers
import app.repository.BookingRepository
import app.repository.CurrencyRepository
import app.repository.FlightSearchRepository
import app.repository.LocaleHelper
import app.repository.LocalizationManager
import app.repository.UserRepository
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.booking.FeeObject
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.ssr.SSRPrice
import com.pritarel.tma.base.models.ssr.SSRReference
import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences
import com.ralrimex.android.flyone.di.modules.LocalSourceModule
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.math.BigDecimal

/** The money rules of a booking change: the fee it adds, what is still owed, when a cancel refunds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MMBViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The same preferences name is given to PreferencesHelper and FlyonePreferences.
     */
    private val prefs = PreferencesHelper(app, "mmb_test")
    private val config = RemoteConfig(
        prefs, "http://127.0.0.1:9/", false, "flyone-android", "anonymous", "anonymous",
        "client_credentials", "password", "test", "1.0", 0L
    )
    /**
     * The Retrofit service takes its base URL from the config's apiUrl.
     */
    private val service = Retrofit.Builder().baseUrl(config.apiUrl).build().create(TMAService::class.java)
    private val db = LocalSourceModule().provideAppDatabase(app, "mmb_test.db")
    private val booking = BookingRepository(service, db.bookingDao(), db.bookingCardDao(), db.boardingPassDao(), db.profileDao(), prefs, config)
    /**
     * Dispatchers.Unconfined starts coroutine work on the calling thread, so results are in place
     * when the calls return.
     */
    private val model = MMBViewModel(
        FlyonePreferences(app, "mmb_test"),
        UserRepository(service, AuthManager(app, null, config, OkHttpClient()), db.userDao(), db.profileDao(), config, prefs),
        booking,
        CurrencyRepository(service, db.currencyDAO(),
            LocalizationManager(service, db.localizationDAO(), null, LocaleHelper(app), RxSchedulers, config), RxSchedulers, config),
        RxSchedulers, Dispatchers.Unconfined,
        FlightSearchRepository(service, db.searchFlightFormDao(), prefs, config)
    )

    /**
     * Each pair becomes one reference, with that price and quantity, under a single CP fee.
     */
    private fun cart(total: String, balanceDue: String, vararg changeFees: Pair<String, Int>) = CartRequest().apply {
        priceBreakdown.total = BigDecimal(total)
        priceBreakdown.balanceDue = BigDecimal(balanceDue)
        fees = arrayListOf(FeeObject("CP", references = ArrayList(changeFees.map { (price, quantity) ->
            SSRReference(0, null, null, true, price = SSRPrice(total = BigDecimal(price)), quantity = quantity)
        })))
    }

    @Test
    fun aChangeOwesItsNewFeeAndItsPriceDifference() {
        booking.pendingCartRequest = cart("250.00", "0", "10.00" to 1)
        booking.cartRequest = cart("320.00", "70.00", "25.00" to 2, "10.00" to 1)

        // The expected 50.00 equals the new cart's CP total, 25.00×2 + 10.00×1 = 60.00, less the
        // pending cart's 10.00×1.
        assertEquals(BigDecimal("50.00"), model.calculateCurrentFee("CP"))
        // The new cart's balance due is 70.00, so the member still owes money and no refund
        // applies.
        assertEquals(BigDecimal("70.00"), model.balanceDue())
        assertTrue(model.isUnderPaid())
        assertFalse(model.canRefund())
    }

    @Test
    fun aCancelRefundsOnlyWhatWasPaidAboveTheNewPrice() {
        booking.pendingCartRequest = cart("250.00", "0")
        // A negative balance of −150.00 means more was paid than the new 100.00 price.
        booking.cartRequest = cart("100.00", "-150.00")
        assertTrue(model.canRefund())
        assertFalse(model.isUnderPaid())

        // Same price and zero balance: nothing was overpaid, so there is no refund.
        booking.cartRequest = cart("250.00", "0.00")
        assertFalse(model.canRefund())
    }
}
