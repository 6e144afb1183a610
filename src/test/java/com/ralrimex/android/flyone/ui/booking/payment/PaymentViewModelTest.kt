package com.ralrimex.android.flyone.ui.booking.payment

import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.pritarel.tma.base.models.payment.PaymentResponse
import com.pritarel.tma.base.models.payment.TmaPaymentForm
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Name
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The payment step against the backend stand-in: passengers, then the card, then the booking. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest {

    private fun card(code: PaymentMethodCode, number: String) = TmaPaymentForm(
        code.name, number, "Ana Lungu", "Ana", "Lungu", "123", 12, LocalDate.now().year + 2 - 2000)

    @Test
    fun aCardPaymentOfTheNamedPassengersConfirmsTheBooking() {
        val b = BookingInBackend()
        val model = b.model<PaymentViewModel>()
        var saved: Resource<*>? = null
        model.getUpdatePassengersResult().observeForever { saved = it }
        var paid: Resource<PaymentResponse>? = null
        model.getAddPaymentResult().observeForever { paid = it }

        val pax = model.getPassengers().map { it.copy(name = Name("Ana", "Lungu")) }.toMutableList()
        model.updatePassengers(pax, Passenger(name = Name("Ana", "Lungu"), email = "ana@example.com"))
        assertTrue(b.await { saved }.isSuccessful())

        val code = PaymentMethodCode.MASTER
        model.addPayment(card(code, "5555555555554444"), false, model.isCyberSourcePayment(false, code))

        val result = b.await { paid }
        assertTrue(result.data?.successful == true)
        assertEquals(model.pnr, result.data?.orderId)
        assertEquals("Lungu", model.getLastName())
    }
}
