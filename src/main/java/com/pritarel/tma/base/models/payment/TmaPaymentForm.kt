/*
 * Mutable holder for card payment details that fills itself from a saved card, splitting the
 * holder name and turning a yyyy-MM-dd expiry into numeric month and year.
 */
package com.pritarel.tma.base.models.payment

import com.pritarel.tma.base.models.savedCard.SavedCard
import com.pritarel.tma.base.models.shared.BillingAddress
import com.pritarel.tma.base.models.utils.TMADateUtils
import java.math.BigDecimal
import java.util.Calendar

class TmaPaymentForm(
    var methodCode: String = "",
    var cardNumber: String = "",
    var cardHolder: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var cvv: String = "",
    var expirationMonth: Int = -1,
    var expirationYear: Int = -1,
    var amount: BigDecimal = BigDecimal.ZERO,
    var currency: String = "",
    var browserUserAgent: String = "",
    var termUrl: String = "",
    var isDCCAccept: Boolean = false,
    var isMCPSelected: Boolean = false,
    var billingAddress: BillingAddress? = null,
    var accountNumberId: String? = null
) {
    fun updatePaymentFormFromSavedCard(savedCard: SavedCard) {
        methodCode = savedCard.creditCardCode
        cardNumber = savedCard.accountNumber
        cardHolder = savedCard.cardHolderName
        // Splits on single spaces: "Ana Maria Lopez" gives firstName "Ana" and lastName "Lopez",
        // dropping middle parts; a one-word name leaves lastName empty.
        firstName = savedCard.cardHolderName.split(" ").first()
        lastName = if (savedCard.cardHolderName.split(" ").size > 1) {
            savedCard.cardHolderName.split(" ").last()
        } else {
            ""
        }
        val date = TMADateUtils.parseTime(savedCard.expiration, "yyyy-MM-dd")
        val calendar = Calendar.getInstance().apply { time = date }
        expirationYear = calendar.get(Calendar.YEAR)
        // Calendar months count from zero, so +1 yields 1–12; an expiry of 2027-03-31 gives year
        // 2027 and month 3.
        expirationMonth = calendar.get(Calendar.MONTH) + 1
        accountNumberId = savedCard.accountNumberId
    }

}
