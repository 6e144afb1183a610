/*
 * Shows the refund step of cancelling a flight. It reads the original cart and the selected
 * journey references from the activity-scoped MMB view model, then binds the outbound and inbound
 * journeys with fare-class notes and shows the refund amount and method. The method is picked in
 * RefundPreferenceDialog, which calls back onOptionSelected; the choice is stored in the view
 * model's refundMethod, and the amount is recomputed from it. When no refund is possible, the
 * refund card is hidden and a notice with clickable links is shown instead.
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.utils.currencySymbol
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentRefundCancelFlightBinding
import com.ralrimex.android.flyone.model.FareProducts
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.booking.BaseFlowFragment
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import java.math.BigDecimal

class RefundCancelFlightFragment : BaseFlowFragment(), RefundPreferenceListener {

    private val mmbViewModel: MMBViewModel by activityViewModels()
    private val cartViewModel: CartViewModel by activityViewModels()
    private var flow: TMAFlowType = TMAFlowType.CANCEL_FLIGHT
    /**
     * Read from the arguments each time. It is true when there are no arguments or no such key, so
     * only newInstance with false turns the picker off.
     */
    private val cardRefundEnabled: Boolean
        get() = arguments?.getBoolean(key_card_refund, true) ?: true

    override fun flow(): TMAFlowType = TMAFlowType.CANCEL_FLIGHT
    override fun bookingState() = BookingState.PAYMENT

    lateinit var binding: FragmentRefundCancelFlightBinding

    /**
     * The note comes from the booking class of the first fare of the journey's first product. A
     * missing product, fare list, fare or booking class gives an empty string, and so does an
     * unlisted class; the fare info text is then blank.
     */
    private fun journeyFareClassInfo(journey: Journey): String {
        val product = journey.products.firstOrNull() ?: return ""
        val fare = (product.fares ?: return "").firstOrNull() ?: return ""
        val bookingClass = fare.bookingClass ?: return ""
        return when (bookingClass) {
            FareProducts.LIGHT.key, FareProducts.LIGHT_CLUB.key -> getString(R.string.loyal_cancel_info)
            FareProducts.STANDARD.key, FareProducts.STANDARD_CLUB.key -> getString(R.string.loyal_cancel_info)
            FareProducts.LOYAL.key, FareProducts.LOYAL_CLUB.key -> getString(R.string.loyal_cancel_info)
            FareProducts.ADVANTAGE.key, FareProducts.ADVANTAGE_CLUB.key -> getString(R.string.advantage_cancel_info)
            else -> ""
        }
    }

    /**
     * Sets the binding's outbound variable to true, the same value it gets when the view is
     * created.
     */
    private fun selectOutboundJourney(view: View?) {
        binding.outbound = true
    }

    private fun selectInboundJourney(view: View?) {
        binding.outbound = false
    }

    /**
     * Passes the end-icon click on to the drop-down's own click listener, so both open the same
     * dialog.
     */
    private fun openPaymentDropDown(view: View?) {
        binding.paymentDropDown.performClick()
    }

    /**
     * This fragment is passed as the listener, and the stored method is passed as the current
     * option.
     */
    private fun showRefundPreferenceDialog(view: View?) {
        val dialog = RefundPreferenceDialog.newInstance(this, mmbViewModel.refundMethod)
        dialog.show(childFragmentManager, "Refund Preference Dialog")
    }

    override fun onOptionSelected(selectedOption: RefundOptions) {
        setRefundSelection(selectedOption)
    }

    /**
     * Start, end and flags are read before removeSpan, because the span has no position once it is
     * removed. The ClickableSpan then takes the same range and flags.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, linkUrl: String) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                (activity as? FOBaseActivity)?.goToWeb(linkUrl)
            }
        }
        strBuilder.removeSpan(span)
        strBuilder.setSpan(clickable, start, end, flags)
    }

    /**
     * A null option keeps the stored method; the first display uses this.
     */
    private fun setRefundSelection(options: RefundOptions? = null) {
        if (options != null)  mmbViewModel.refundMethod = options
        val symbol = mmbViewModel.cartRequest.currency.currencySymbol()
        if (mmbViewModel.canRefund()) {
            // The absolute value is used, so a negative balance is shown as a positive amount.
            val amountRaw = mmbViewModel.cartRequest.priceBreakdown.balanceDue.abs()
            // Example: a balanceDue of -200 gives amountRaw 200 and a bonus of 20, so 220 is shown
            // after the currency symbol.
            if (mmbViewModel.refundMethod == RefundOptions.Account) { // increase by 10% if account refund is selected
                val bonus = amountRaw.multiply(BigDecimal(0.1))
                val total = amountRaw.add(bonus).displayPrice()
                binding.refundAmount.text = getString(R.string.refund_preference_amount, symbol, total)
            } else {
                binding.refundAmount.text = getString(R.string.refund_preference_amount, symbol, amountRaw.displayPrice())
            }
            binding.paymentDropDown.setText(
                getString(
                    if (mmbViewModel.refundMethod == RefundOptions.Account)
                        R.string.flyone_account_dropdown
                    else R.string.bank_card_dropdown
                )
            )
        } else {
            // With no refund, the card is hidden and the amount reads as the symbol followed by 0.
            binding.refundCard.isVisible = false
            binding.refundAmount.text = getString(R.string.refund_not_applicable, "${symbol}0")
            binding.refundUnavailableInfo.isVisible = true
            setTextViewHTML(binding.refundUnavailableInfo, R.string.reufun_unavailable_info)
        }
    }

    private fun setTextViewHTML(text: TextView?, resourceId: Int) {
        // getText keeps the resource's styled spans, and the URLSpans come from these. Without an
        // activity the text is empty and no links are made.
        val sequence: CharSequence = activity?.getText(resourceId) ?: ""
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            var linkUrl = span.url
            // A link whose URL is "support" is pointed at the contact-us URL string.
            if (linkUrl == "support") linkUrl = getString(R.string.contact_us_url)
            makeLinkClickable(strBuilder, span, linkUrl)
        }
        text?.text = strBuilder
        // ClickableSpan gets taps only when this movement method is set.
        text?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRefundCancelFlightBinding.inflate(inflater, container, false)
        // The view lifecycle owner lets the layout's observable bindings update while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an original cart, the view is left unbound and without listeners.
        val cart = mmbViewModel.originalCart ?: return

        binding.apply {
            cartViewModel = this@RefundCancelFlightFragment.cartViewModel
            outbound = true
            outboundInbound.isVisible = mmbViewModel.referenceList.size > 1

            // With more than one reference, the cart's first journey is shown. With one reference,
            // the journey that matches it is shown, and first throws if none matches.
            val shownOutbound = if (mmbViewModel.referenceList.size > 1) cart.journeys.first()
            else cart.journeys.first { it.reference == mmbViewModel.referenceList.first() }
            outboundJourney = shownOutbound

            // The inbound journey is always the cart's last journey; in a one-journey cart this is
            // the same journey as the outbound.
            inboundJourney = cart.journeys.last()

            outboundFareInfo.text = journeyFareClassInfo(shownOutbound)
            inboundFareInfo.text = journeyFareClassInfo(cart.journeys.last())
            outboundBanner.setOnClickListener { selectOutboundJourney(it) }
            inboundBanner.setOnClickListener { selectInboundJourney(it) }
            // Called without an option, so the stored method decides the text.
            setRefundSelection()
            refundPreferenceDropDown.isEndIconCheckable = false
            if (cardRefundEnabled) {
                refundPreferenceDropDown.setEndIconOnClickListener { openPaymentDropDown(it) }
                paymentDropDown.setOnClickListener { showRefundPreferenceDialog(it) }
            } else {
                // With card refund off, the picker cannot be opened, so the stored method stays as
                // it is.
                refundPreferenceDropDown.isEnabled = false
                paymentDropDown.isClickable = false
                paymentDropDown.isEnabled = false
            }
        }

    }

    companion object {
        fun newInstance(flow: TMAFlowType = TMAFlowType.CANCEL_FLIGHT,
                        cardRefundEnabled: Boolean) = RefundCancelFlightFragment().apply {
            this.flow = flow
            // The flag goes into the arguments bundle, which the fragment manager restores when it
            // recreates the fragment.
            arguments = bundleOf(key_card_refund to cardRefundEnabled)
        }

        private const val key_card_refund = "key_card_refund"
    }

}
