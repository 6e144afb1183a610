/*
 * Checks decisions that PaymentViewModel makes from the cart in a BookingRepository the test
 * shares and edits directly: whether a card takes the isCyberSourcePayment route, whether the
 * Russian card option is on, and what totalPriceToBePaid returns. viewModel() builds the model
 * over real repositories and stores the booking repository in booking, so it must run first.
 * route() writes carrier and currency into that shared cart before each question, so later checks
 * see the last values it wrote.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import android.app.Application
import app.location.RxSchedulers
import app.repository.BookingRepository
import app.repository.CurrencyRepository
import app.repository.LocaleHelper
import app.repository.LocalizationManager
import app.repository.UserRepository
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.booking.FeeObject
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.pritarel.tma.base.models.ssr.FeeAvailability
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.ssr.SSRPrice
import com.pritarel.tma.base.models.ssr.SSRReference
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

/** What the payment screen asks the view model: which card route a payment takes, and the amount due. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRulesTest {

    /**
     * Set only by viewModel(); reading it earlier throws.
     */
    private lateinit var booking: BookingRepository

    /**
     * Unlike the picker test, this view model also gets a UserRepository (over an AuthManager with
     * a plain OkHttpClient), RxSchedulers and Dispatchers.IO.
     */
    private fun viewModel(): PaymentViewModel {
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = PreferencesHelper(app, "payment_test")
        val config = RemoteConfig(
            prefs, "http://127.0.0.1:9/", false, "flyone-android", "anonymous", "anonymous",
            "client_credentials", "password", "test", "1.0", 0L, usePlayIntegrity = false, allowFallback = true
        )
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(TMAService::class.java)
        val db = LocalSourceModule().provideAppDatabase(app, "payment_test.db")
        val texts = LocalizationManager(service, db.localizationDAO(), null, LocaleHelper(app), RxSchedulers, config)
        booking = BookingRepository(service, db.bookingDao(), db.bookingCardDao(), db.boardingPassDao(), db.profileDao(), prefs, config)
        return PaymentViewModel(
            booking,
            CurrencyRepository(service, db.currencyDAO(), texts, RxSchedulers, config),
            UserRepository(service, AuthManager(app, null, config, OkHttpClient()), db.userDao(), db.profileDao(), config, prefs),
            RxSchedulers,
            Dispatchers.IO
        )
    }

    /**
     * This helper changes the shared cart as a side effect; half is the part-payment flag passed
     * straight to isCyberSourcePayment.
     */
    private fun route(model: PaymentViewModel, carrier: String, currency: String, code: PaymentMethodCode, half: Boolean = false): Boolean {
        booking.cartRequest.owningCarrierCode = carrier
        booking.cartRequest.currency = currency
        return model.isCyberSourcePayment(half, code)
    }

    @Test
    fun theCardRouteAndTheRussianCardOptionFollowCarrierAndCurrency() {
        val model = viewModel()
        // Cases: 3F with RUB is false and with GBP true; 5F with EUR is false for MASTER and true
        // for VISA; 7Q with GBP is false for VISA; a half payment is false even for 3F, GBP, VISA.
        assertFalse(route(model, "3F", "RUB", PaymentMethodCode.VISA))
        assertTrue(route(model, "3F", "GBP", PaymentMethodCode.VISA))
        assertFalse(route(model, "5F", "EUR", PaymentMethodCode.MASTER))
        assertTrue(route(model, "5F", "EUR", PaymentMethodCode.VISA))
        assertFalse(route(model, "7Q", "GBP", PaymentMethodCode.VISA))
        // a part payment never takes that route
        assertFalse(route(model, "3F", "GBP", PaymentMethodCode.VISA, half = true))

        // The cart still holds what the last route() call wrote (3F, GBP), so the option is on;
        // switching the carrier to 5F turns it off.
        assertTrue(model.isRussianCardEnabled())
        booking.cartRequest.owningCarrierCode = "5F"
        assertFalse(model.isRussianCardEnabled())
    }

    @Test
    fun aFeeTakenOnThePaymentScreenIsDueOnce() {
        val model = viewModel()
        // One fee, code NL, for passenger 0 on journey J1, priced EUR 15.
        booking.feeAvailability = FeeAvailability(listOf(FeeObject("NL", references = arrayListOf(
            SSRReference(0, "J1", null, false, price = SSRPrice("EUR", BigDecimal("15")))))))
        booking.lastCartRequest = CartRequest()

        // Adding the fee for passenger 0 must count it once: the total is 15, not 30.
        model.addFeeToCartForPax(0, true, "NL")

        // compareTo ignores BigDecimal scale, so a result such as 15.00 still equals 15;
        // assertEquals on the values would not.
        assertEquals(0, BigDecimal("15").compareTo(model.totalPriceToBePaid()))
    }

    @Test
    fun addOnsChosenOnThePhoneAreWhatIsLeftToPay() {
        val model = viewModel()
        // With no local changes, the balance due comes back unchanged, and the plain equals check
        // passes with scale included.
        booking.cartRequest.priceBreakdown.balanceDue = BigDecimal("150")
        assertEquals(BigDecimal("150"), model.totalPriceToBePaid())

        // two bags at 10.00 added to the cart since it was last priced
        booking.cartRequest.ssrs = mutableListOf(SSR("STB1", "BAG", references = mutableListOf(
            SSRReference(0, "J1", null, false, price = SSRPrice("EUR", BigDecimal.TEN), quantity = 2))))
        // With the cart marked UPDATED_LOCALLY, the total becomes the price of the new bags, 2 ×
        // 10 = 20, in place of the 150 balance rather than added to it.
        booking.cartRequest.status = "UPDATED_LOCALLY"
        booking.lastCartRequest = CartRequest()

        assertEquals(0, BigDecimal("20").compareTo(model.totalPriceToBePaid()))
    }
}
