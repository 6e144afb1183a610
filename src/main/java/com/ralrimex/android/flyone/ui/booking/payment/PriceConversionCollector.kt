/*
 * Pushes each currency conversion result to the fragment's payment panels, choosing panels by the
 * target currency code. A null panel is skipped through the safe calls. An MDL result only sets
 * the MIA panel balance, and any code other than MDL or RUB does nothing.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import com.pritarel.tma.base.models.currencies.CurrencyConversionResponse
import com.ralrimex.android.flyone.ui.booking.payment.panel.CreditCardPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.MiaPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.VoucherPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.WalletPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.YpmnPanel
import kotlinx.coroutines.flow.FlowCollector

internal class PriceConversionCollector(private val fragment: PaymentFragment) :
    FlowCollector<CurrencyConversionResponse> {
    override suspend fun emit(value: CurrencyConversionResponse) {
        // Codes are compared as exact strings, so a lowercase code falls through with no effect.
        when (value.to) {
            "MDL" -> fragment.miaPanel?.setBalance(value.convertedAmount)
            "RUB" -> {
                val amount = value.convertedAmount
                fragment.ypmnPanel?.setBalance(amount)
                fragment.cardPanel?.showPriceConversionWarning(true, amount, "RUB")
                // The wallet and voucher warnings appear only while those panels are active,
                // whereas the card panel gets the warning whenever it exists.
                fragment.walletPanel?.takeIf { it.isActive() }?.showPriceConversionWarning(true, amount, "RUB")
                fragment.voucherPanel?.takeIf { it.isActive() }?.showPriceConversionWarning(true, amount, "RUB")
            }
        }
    }
}
