/*
 * Shows a progress bar for cancelling a flight by reusing the booking progress-tab layout.
 * initLayout inflates that layout, swaps in the cancel and refund icons and the refund label,
 * hides the tabs the flow does not use, and adds the result to this layout. moveIndicator and
 * highlight act only on BookingState.SELECT_FLIGHT and PAYMENT; any other state is ignored.
 * onClick turns tab view ids into calls on mOnProgressTabClickListener. It passes BookingState
 * values, or ProgressTab.BACK for the back tab.
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.tabs.ProgressTab
import app.tabs.TabIndicatorLayout
import com.pritarel.tma.base.models.booking.BookingState
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BookingProgressTabsBinding

class CancelFlightProgressView : TabIndicatorLayout<BookingState>, View.OnClickListener {

    private lateinit var binding: BookingProgressTabsBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        initLayout(context)
    }

    fun initLayout(context: Context) {
        // The binding is inflated without a parent, so the width and height come from the
        // LayoutParams given to addView below.
        binding = BookingProgressTabsBinding.inflate(LayoutInflater.from(context))

        binding.selectFlightIc.setImageDrawable(context.getDrawable(R.drawable.vector_cancel_filght))
        binding.paymentImage.setImageDrawable(context.getDrawable(R.drawable.refund_ic))
        // The payment tab keeps its id and click handling and only its label changes to the refund
        // text.
        binding.root.findViewById<TextView>(R.id.payment_text)!!.setText(R.string.bookb_refund)

        // gone all not needed tabs in booking progress
        binding.run {
            tabSearchFlight.visibility = View.GONE
            tabAddons.visibility = View.GONE
            // INVISIBLE keeps the forward tab's space, unlike GONE, so the visible tabs keep their
            // places.
            tabForward.visibility = View.INVISIBLE
        }

        addView(
            binding.root, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    override fun moveIndicator(state: BookingState, animated: Boolean) {
        when (state) {
            BookingState.SELECT_FLIGHT -> {
                // The offset is half the screen width: a screen width of 1080 gives 540.
                val indicatorOffset = screenWidth * 50 / 100
                setBookingIndicator(BookingState.SELECT_FLIGHT, indicatorOffset, animated, 1)
            }
            BookingState.PAYMENT -> {
                // The offset is twice the screen width: a screen width of 1080 gives 2160. The
                // last argument is 0 here and 1 for SELECT_FLIGHT.
                val indicatorOffset = screenWidth * 2
                setBookingIndicator(BookingState.PAYMENT, indicatorOffset, animated, 0)
            }
            else -> {}
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tab_back -> {
                // The back tab reports ProgressTab.BACK rather than a BookingState, so the
                // listener must accept both kinds.
                mOnProgressTabClickListener?.onTabClicked(ProgressTab.BACK)
            }
            R.id.tab_select_flight -> {
                mOnProgressTabClickListener?.onTabClicked(BookingState.SELECT_FLIGHT)
            }
            R.id.tab_payment -> {
                mOnProgressTabClickListener?.onTabClicked(BookingState.PAYMENT)
            }
        }
    }

    override fun highlight(state: BookingState) {
        when (state) {
            BookingState.SELECT_FLIGHT -> {
                binding.tabSelectFlight.isSelected = true
                binding.tabPayment.isSelected = false

                // update navigation separators here
                binding.separatorSearch.visibility = View.GONE
                binding.separatorFlight.visibility = View.VISIBLE
                binding.separatorAddons.visibility = View.GONE
                binding.separatorPayment.visibility = View.GONE
            }
            BookingState.PAYMENT -> {
                // Both tabs stay selected in PAYMENT, so the earlier step still shows as selected.
                binding.tabSelectFlight.isSelected = true
                binding.tabPayment.isSelected = true

                // update navigation separators here
                binding.separatorFlight.visibility = View.VISIBLE
                binding.separatorPayment.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
