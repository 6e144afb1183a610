/*
 * Draws the progress bar for the change-name flow by reusing the booking progress tab layout,
 * relabelling its first tab as passengers and showing only that tab and the payment tab. Every
 * constructor inflates and attaches the layout through init. onClick forwards tab taps to the
 * listener held by the base class. highlight sets tab selection and separators for a state, and
 * moveIndicator places the indicator through setBookingIndicator.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.tabs.ProgressTab
import app.tabs.TabIndicatorLayout
import com.pritarel.tma.base.models.booking.BookingState
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BookingProgressTabsBinding

class ChangeNameProgressView : TabIndicatorLayout<BookingState>, View.OnClickListener {
    /**
     * Assigned only in initLayout, which every constructor reaches, so highlight and moveIndicator
     * can read it after construction.
     */
    private lateinit var binding: BookingProgressTabsBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        initLayout(context)
    }

    fun initLayout(context: Context) {
        binding = BookingProgressTabsBinding.inflate(LayoutInflater.from(context))

        binding.selectFlightIc.setImageDrawable(context.getDrawable(R.drawable.person_ic))
        // The non-null assertion throws if the inflated layout has no view with this id.
        binding.root.findViewById<TextView>(R.id.select_flight_text)!!.setText(R.string.passengers)
        binding.paymentImage.setImageDrawable(context.getDrawable(R.drawable.price_total_ic))

        // GONE drops these tabs from layout entirely, while INVISIBLE on tabForward keeps its
        // space.
        binding.tabSearchFlight.visibility = View.GONE
        binding.separatorBack.visibility = View.GONE
        binding.tabAddons.visibility = View.GONE
        binding.tabForward.visibility = View.INVISIBLE

        (binding.tabPayment.layoutParams as LinearLayout.LayoutParams).apply {
            // The params are written back because changing the weight alone does not make the view
            // relayout with it.
            weight = 2F
            binding.tabPayment.layoutParams = this
        }

        (binding.tabSelectFlight.layoutParams as LinearLayout.LayoutParams).apply {
            weight = 2F
            binding.tabSelectFlight.layoutParams = this
        }

        // The binding is inflated without a parent, so it is attached here at full width and
        // content height.
        addView(
            binding.root,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Ids not matched are ignored, and with no listener set a tap does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tab_back                -> {
                mOnProgressTabClickListener?.onTabClicked(ProgressTab.BACK)
            }
            R.id.tab_select_flight       -> {
                mOnProgressTabClickListener?.onTabClicked(BookingState.SELECT_FLIGHT)
            }
            R.id.tab_payment             -> {
                mOnProgressTabClickListener?.onTabClicked(BookingState.PAYMENT)
            }
        }
    }

    /**
     * PASSENGER clears both tab selections and shows only the flight separator; PAYMENT selects
     * both tabs. Other states leave the views as they are.
     */
    override fun highlight(state: BookingState) {
        when (state) {
            BookingState.PASSENGER             -> {
                binding.tabSelectFlight.isSelected = false
                binding.tabPayment.isSelected = false
                binding.separatorSearch.visibility = View.GONE
                binding.separatorFlight.visibility = View.VISIBLE
                binding.separatorAddons.visibility = View.GONE
                binding.separatorPayment.visibility = View.GONE
            }
            BookingState.PAYMENT               -> {
                binding.tabSelectFlight.isSelected = true
                binding.tabPayment.isSelected = true
                binding.separatorFlight.visibility = View.VISIBLE
                binding.separatorPayment.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * With a screenWidth of 1080, PAYMENT passes 2160 and SELECT_FLIGHT passes 1080 * 50 / 100 =
     * 540 in integer math. Other states do not move the indicator.
     */
    override fun moveIndicator(state: BookingState, animated: Boolean) {
        when (state) {
            BookingState.PAYMENT      -> {
                val indentRatio = screenWidth * 2
                setBookingIndicator(BookingState.PAYMENT, indentRatio, animated, 0)
            }
            BookingState.SELECT_FLIGHT -> {
                val indentRatio = screenWidth * 50 / 100
                setBookingIndicator(BookingState.SELECT_FLIGHT, indentRatio, animated, 1)
            }
            else         -> {
            }
        }
    }
}
