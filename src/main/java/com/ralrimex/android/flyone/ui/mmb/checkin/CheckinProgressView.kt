/*
 * Draws the check-in progress bar of three tabs (passengers, add-ons, payment) with separators and
 * a moving indicator, driven by BookingState. Each constructor inflates the tab layout into the
 * view through init, so binding is set before highlight or moveIndicator can run. highlight
 * selects every tab up to the given state, moveIndicator slides the indicator to a share of the
 * screen width, and onClick turns tab view ids into calls on the listener.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.tabs.TabIndicatorLayout
import com.pritarel.tma.base.models.booking.BookingState
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.CheckinProgressTabsBinding
import app.tabs.ProgressTab

open class CheckinProgressView : TabIndicatorLayout<BookingState>, View.OnClickListener {
    /**
     * Assigned only in initLayout, and highlight reads it, so it must be set before any state is
     * shown.
     */
    lateinit var binding: CheckinProgressTabsBinding

    /**
     * constructors
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * private methods
     */
    private fun init(context: Context) {
        initLayout(context)
    }

    /**
     * Open, so a subclass can replace it; an override that never assigns binding makes highlight
     * throw UninitializedPropertyAccessException.
     */
    open fun initLayout(context: Context) {
        // Inflated with no parent, so the layout params given to addView below decide its size:
        // full width, height wrapping the tabs.
        binding = CheckinProgressTabsBinding.inflate(LayoutInflater.from(context))
        // The null initializers at the bottom of the class run before any secondary constructor
        // body, so this value is not reset afterwards.
        mLayoutTab = binding.getRoot()
        this.addView(
            mLayoutTab,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * overriden methods
     */
    public override fun highlight(tab: BookingState) {
        // The selection is cumulative: each later state also selects every earlier tab. ADDONS and
        // CONFIRM_PAYMENT look the same, and any other state leaves the tabs as they were.
        when (tab) {
            BookingState.PASSENGER -> {
                binding.tabPassengers.setSelected(true)
                binding.tabAddons.setSelected(false)
                binding.tabPayment.setSelected(false)
                binding.separatorPassengers.visibility = VISIBLE
                binding.separatorAddons.visibility = GONE
                binding.separatorPayment.visibility = GONE
            }
            BookingState.ADDONS, BookingState.CONFIRM_PAYMENT -> {
                binding.tabPassengers.setSelected(true)
                binding.tabAddons.setSelected(true)
                binding.tabPayment.setSelected(false)
                binding.separatorPassengers.visibility = VISIBLE
                binding.separatorAddons.visibility = VISIBLE
                binding.separatorPayment.visibility = GONE
            }
            BookingState.PAYMENT -> {
                binding.tabPassengers.setSelected(true)
                binding.tabAddons.setSelected(true)
                binding.tabPayment.setSelected(true)
                binding.separatorPassengers.visibility = VISIBLE
                binding.separatorAddons.visibility = VISIBLE
                binding.separatorPayment.visibility = VISIBLE
            }
            else -> {}
        }
    }

    public override fun moveIndicator(tab: BookingState, isAnimated: Boolean) {
        when (tab) {
            BookingState.PASSENGER -> {
                // Multiplying before dividing keeps integer division from giving 0; with a
                // screenWidth of 1080 this gives 35640 / 100 = 356.
                val barMargin: Int = 33 * screenWidth / 100
                setBookingIndicator(BookingState.SELECT_FLIGHT, barMargin, isAnimated, 0)
            }
            BookingState.ADDONS, BookingState.CONFIRM_PAYMENT -> {
                // With a screenWidth of 1080 this gives 71280 / 100 = 712, about two thirds of the
                // width; PAYMENT below uses the full width.
                val barMargin2: Int = 66 * screenWidth / 100
                setBookingIndicator(BookingState.ADDONS, barMargin2, isAnimated, 0)
            }
            BookingState.PAYMENT -> {
                setBookingIndicator(BookingState.PAYMENT, screenWidth, isAnimated, 0)
            }
            else -> {}
        }
    }

    /**
     * Every branch calls the listener only when one is set, and ids without a branch are ignored.
     * The passengers tab reports SELECT_FLIGHT, the same state moveIndicator passes for PASSENGER.
     */
    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.tab_back -> if (mOnProgressTabClickListener != null) mOnProgressTabClickListener!!.onTabClicked(
                ProgressTab.BACK
            )
            R.id.tab_passengers -> if (mOnProgressTabClickListener != null) mOnProgressTabClickListener!!.onTabClicked(
                BookingState.SELECT_FLIGHT
            )
            R.id.tab_payment -> if (mOnProgressTabClickListener != null) mOnProgressTabClickListener!!.onTabClicked(
                BookingState.PAYMENT
            )
            R.id.tab_addons -> if (mOnProgressTabClickListener != null) mOnProgressTabClickListener!!.onTabClicked(
                BookingState.ADDONS
            )
            R.id.tab_forward -> if (mOnProgressTabClickListener != null) mOnProgressTabClickListener!!.onTabClicked(
                ProgressTab.FORWARD
            )
            else -> {}
        }
    }

    /**
     * Holds the inflated root once initLayout has run.
     */
    private var mLayoutTab: LinearLayout? = null
    private var mTabBack: FrameLayout? = null
    private var mTabPassengers: FrameLayout? = null
    private var mTabAddons: FrameLayout? = null
    private var mTabPayment: FrameLayout? = null
    private var mTabForward: FrameLayout? = null
}
