/*
 * Drives the YPMN payment row the same way. A tap on the row toggles its radio button, and
 * checking it passes the key "ypmn" to the fragment's collapseAllOtherPanels. The fragment uses
 * isActive, collapse and getPaymentForm to read or reset the choice, and setBalance can add a
 * balance line.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.pritarel.tma.base.models.payment.TmaPaymentForm
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PaymentPanelYpmnBinding
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.utils.show
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
class YpmnPanel(
    val containerView: View,
    private val binding: PaymentPanelYpmnBinding,
    private val fragment: PaymentFragment,

    ) {
    /**
     * Called from the constructor, so the row is interactive as soon as it is built.
     */
    init {
        initView()
    }

    private fun initView() {
        binding.container.setOnClickListener {
            binding.radioButtonYpmnPayment.toggle()
        }
        binding.radioButtonYpmnPayment.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) fragment.collapseAllOtherPanels("ypmn")
        }
    }

    fun setBalance(amount: BigDecimal, currency: String = "RUB") {
        // Amounts of zero or less change nothing. For example, 500 is shown through
        // currency_price_format with the default "RUB".
        if (amount > BigDecimal.ZERO) {
            binding.ypmnBalanceAmount.text = binding.root.context.getString(
                R.string.currency_price_format,
                currency,
                amount.displayPrice()
            )
            binding.ypmnBalanceAmount.show()
            binding.amountTitle.show()
        }
    }

    fun collapse() {
        // The listener ignores unchecked states, so this never triggers another collapse request.
        binding.radioButtonYpmnPayment.isChecked = false
    }

    fun validate(): Boolean {

        return true
    }

    fun isActive(): Boolean {
        return binding.radioButtonYpmnPayment.isChecked
    }

    fun getPaymentForm(): TmaPaymentForm {
        return TmaPaymentForm(
            "YPMN"
        )
    }

}
