package com.ralrimex.android.flyone.ui.booking.payment

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.pritarel.tma.base.models.payment.PaymentResponse
import com.pritarel.tma.base.models.payment.TmaPaymentForm
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Name
import com.ralrimex.android.flyone.ui.booking.payment.cybersource.CyberSourceTDSDTO
import android.webkit.WebView
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.AEDDialog
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.TDSCyberSourceWebDialog
import com.pritarel.tma.base.models.payment.TDSRequest
import com.ralrimex.android.flyone.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate

/** The payment step against the backend stand-in: passengers, then the card, then the booking. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest {
    @get:Rule val leave = LeaveScreens()

    private val b = BookingInBackend()
    private val model = b.model<PaymentViewModel>()
    private var paid: Resource<PaymentResponse>? = null

    private fun card(code: PaymentMethodCode, number: String) = TmaPaymentForm(
        code.name, number, "Ana Lungu", "Ana", "Lungu", "123", 12, LocalDate.now().year + 2 - 2000)

    private fun namePassengers() {
        var saved: Resource<*>? = null
        model.getUpdatePassengersResult().observeForever { saved = it }
        model.getAddPaymentResult().observeForever { paid = it }
        val pax = model.getPassengers().map { it.copy(name = Name("Ana", "Lungu")) }.toMutableList()
        model.updatePassengers(pax, Passenger(name = Name("Ana", "Lungu"), email = "ana@example.com"))
        assertTrue(b.await { saved }.isSuccessful())
    }

    @Test
    fun aCardPaymentOfTheNamedPassengersConfirmsTheBooking() {
        namePassengers()
        val code = PaymentMethodCode.MASTER
        model.addPayment(card(code, "5555555555554444"), false, model.isCyberSourcePayment(false, code))

        val result = b.await { paid }
        assertTrue(result.data?.successful == true)
        assertEquals(model.pnr, result.data?.orderId)
        assertEquals("Lungu", model.getLastName())
    }

    @Test
    fun aCardOnThe3DSecureRoutePaysOnceTheDeviceDataIsCollected() {
        namePassengers()
        val code = PaymentMethodCode.VISA
        val form = card(code, "4111111111111111")
        assertTrue(model.isCyberSourcePayment(false, code))
        var started: CyberSourceTDSDTO? = null
        model.getInitiateCyberSourcePayment().observeForever { started = it.data }

        // the first answer sets up the authentication; the reference alone does not pay
        model.addPayment(form, false, true)
        val tds = b.await { started }.tds!!
        model.addPayment(form, false, true, tds.referenceId)
        assertFalse(b.await { paid }.isSuccessful())

        // as the 3-D Secure dialog does: its page posts the token to the collection URL, then pays
        paid = null
        started = null
        model.addPayment(form, false, true)
        val again = b.await { started }.tds!!
        val post = URL(again.url).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("JWT=${URLEncoder.encode(again.accessToken, "UTF-8")}".toByteArray()) }
        assertEquals(200, post.responseCode)
        model.addPayment(form, false, true, again.referenceId)

        val result = b.await { paid }
        assertTrue(result.data?.successful == true)
        assertEquals(model.pnr, result.data?.orderId)
    }

    /** The 3-D Secure dialog of an AEB card, on the app's main screen, and what its page shows. */
    @Test
    fun theAEBChallengePageStaysUpForTheUserToAnswerUntilTheBankCallsBack() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val challenge = "https://acs.example/3ds/method"
        var answered: Boolean? = null
        AEDDialog.newInstance(challenge) { result: Boolean -> answered = result }.showTmaDialog(screen.get().supportFragmentManager)
        fun dialog() = screen.get().supportFragmentManager.findFragmentByTag("tma.dialog") as? AEDDialog
        val web = b.await { dialog()?.view?.findViewById<WebView>(R.id.tds_webview) }
        val page = shadowOf(web).webViewClient
        // the form posted to the challenge page, which has loaded: the user is to answer it
        page.onPageStarted(web, challenge, null)
        page.onPageFinished(web, challenge)
        b.await { true }
        assertTrue(dialog()?.dialog?.isShowing == true)
        // the bank, once answered, sends the page on to the callback URL: the payment screen hears
        // of it and the dialog closes
        page.onPageStarted(web, "https://payments.example/api/v1/payment/tds/callback?orderId=1", null)
        b.await { true.takeIf { dialog() == null } }
        assertEquals(true, answered)
    }

    /** The 3-D Secure dialogs when a turn of the device recreates the screen under them. */
    @Test
    fun threeDSecureDialogsRecreatedWithTheScreen() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun shown() = b.await { screen.get().supportFragmentManager.findFragmentByTag("tma.dialog")?.takeIf { it.view != null } }
        // the AEB challenge posts its form to the challenge page again
        AEDDialog.newInstance("https://acs.example/3ds/method") { _: Boolean -> }.showTmaDialog(screen.get().supportFragmentManager)
        shown()
        screen.recreate()
        val form = b.await { (shown() as? AEDDialog)?.view?.findViewById<WebView>(R.id.tds_webview)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        assertTrue(form, form.contains("action=\"https://acs.example/3ds/method\""))
        // the card's step-up page has lost the payment screen's callback, so it closes rather than
        // take an answer that nothing would receive
        TDSCyberSourceWebDialog.newInstance(TDSRequest(acsUrl = "https://acs.example/step-up", paReq = "jwt", transactionId = "t1"), "TDSDialog") { _, _ -> }
            .showTmaDialog(screen.get().supportFragmentManager)
        shown()
        screen.recreate()
        b.await { true.takeIf { screen.get().supportFragmentManager.findFragmentByTag("tma.dialog") == null } }
    }
}
