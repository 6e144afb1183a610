/*
 * Draws the tab strip for the booking flow by inflating booking_progress_tabs and adding it to
 * itself at full width. highlight(state) fills progress cumulatively: the tabs up to and including
 * the stage are selected and the separators up to it are shown. onClick turns tab clicks into
 * stage or direction events for the inherited mOnProgressTabClickListener. moveIndicator maps each
 * stage to a horizontal offset. The class is open so subclasses can override initLayout.
 */
package com.ralrimex.android.flyone.ui.booking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.tabs.ProgressTab
import app.tabs.TabIndicatorLayout
import com.pritarel.tma.base.models.booking.BookingState
import com.ralrimex.android.flyone.R

open class BookingProgressView : TabIndicatorLayout<BookingState>, View.OnClickListener {
    /**
     * Root of the inflated tab layout; every other view field is found inside it.
     */
    private lateinit var mLayoutTab: LinearLayout
    private lateinit var mTabSearchFlight: FrameLayout
    private lateinit var mTabPayment: FrameLayout
    private lateinit var mTabAddons: FrameLayout
    private lateinit var mTabSelectFlight: FrameLayout
    private lateinit var mTabSearchFlightSeparator: View
    private lateinit var mTabSelectFlightSeparator: View
    private lateinit var mTabAddonsSeparator: View
    private lateinit var mTabPassengerSeparator: View
    private lateinit var mTabPaymentSeparator: View
    private lateinit var mTabBack: FrameLayout
    private lateinit var mTabForward: FrameLayout

    /**
     * Every constructor calls init, so the lateinit fields are set before highlight or onClick can
     * use them.
     */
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

    /**
     * Called from every constructor, so an override runs before the overriding subclass's own
     * property initializers.
     */
    open fun initLayout(context: Context) {
        // Inflated with a null root, so it has no layout params until addView below supplies a
        // MATCH_PARENT width and a WRAP_CONTENT height.
        mLayoutTab = LayoutInflater.from(context).inflate(R.layout.booking_progress_tabs, null) as LinearLayout
        // The !! makes construction fail with an exception if any id is missing from the layout.
        mTabSearchFlight =mLayoutTab.findViewById<FrameLayout>(R.id.tab_search_flight)!!
                
        mTabPayment = mLayoutTab.findViewById<FrameLayout>(R.id.tab_payment)!!
        mTabAddons = mLayoutTab.findViewById<FrameLayout>(R.id.tab_addons)!!
        mTabSelectFlight = mLayoutTab.findViewById<FrameLayout>(R.id.tab_select_flight)!!
        mTabSearchFlightSeparator = mLayoutTab.findViewById<View>(R.id.separator_search)!!
        mTabSelectFlightSeparator = mLayoutTab.findViewById<View>(R.id.separator_flight)!!
        mTabAddonsSeparator = mLayoutTab.findViewById<View>(R.id.separator_addons)!!
        mTabPaymentSeparator = mLayoutTab.findViewById<View>(R.id.separator_payment)!!
        mTabBack = mLayoutTab.findViewById<FrameLayout>(R.id.tab_back)!!
        mTabForward = mLayoutTab.findViewById<FrameLayout>(R.id.tab_forward)!!
        // INVISIBLE rather than GONE keeps the forward tab's slot, so the other tabs do not shift.
        mTabForward.visibility = View.INVISIBLE
        addView(mLayoutTab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Back and forward report a ProgressTab, and the four stage tabs report a BookingState. Any
     * other id, or a null listener, makes the click do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tab_back -> mOnProgressTabClickListener?.onTabClicked(ProgressTab.BACK)
            R.id.tab_search_flight -> mOnProgressTabClickListener?.onTabClicked(BookingState.SEARCH_FLIGHT)
            R.id.tab_select_flight -> mOnProgressTabClickListener?.onTabClicked(BookingState.SELECT_FLIGHT)
            R.id.tab_payment -> mOnProgressTabClickListener?.onTabClicked(BookingState.PAYMENT)
            R.id.tab_addons -> mOnProgressTabClickListener?.onTabClicked(BookingState.ADDONS)
            R.id.tab_forward -> mOnProgressTabClickListener?.onTabClicked(ProgressTab.FORWARD)
        }
    }

    /**
     * For example, ADDONS selects the select-flight and addons tabs but not payment, and shows the
     * search, flight and addons separators while hiding payment's. States other than these four
     * leave every view unchanged.
     */
    override fun highlight(state: BookingState) {
        when (state) {
            BookingState.SEARCH_FLIGHT -> {
                mTabSelectFlight.isSelected = false
                mTabPayment.isSelected = false
                mTabAddons.isSelected = false
                mTabSearchFlightSeparator.visibility = View.VISIBLE
                mTabSelectFlightSeparator.visibility = View.GONE
                mTabAddonsSeparator.visibility = View.GONE
                mTabPaymentSeparator.visibility = View.GONE
            }
            BookingState.SELECT_FLIGHT -> {
                mTabSelectFlight.isSelected = true
                mTabPayment.isSelected = false
                mTabAddons.isSelected = false
                mTabSearchFlightSeparator.visibility = View.VISIBLE
                mTabSelectFlightSeparator.visibility = View.VISIBLE
                mTabAddonsSeparator.visibility = View.GONE
                mTabPaymentSeparator.visibility = View.GONE
            }
            BookingState.ADDONS -> {
                mTabSelectFlight.isSelected = true
                mTabAddons.isSelected = true
                mTabPayment.isSelected = false
                mTabSearchFlightSeparator.visibility = View.VISIBLE
                mTabAddonsSeparator.visibility = View.VISIBLE
                mTabSelectFlightSeparator.visibility = View.VISIBLE
                mTabPaymentSeparator.visibility = View.GONE
            }
            BookingState.PAYMENT -> {
                mTabSelectFlight.isSelected = true
                mTabAddons.isSelected = true
                mTabPayment.isSelected = true
                mTabSearchFlightSeparator.visibility = View.VISIBLE
                mTabAddonsSeparator.visibility = View.VISIBLE
                mTabSelectFlightSeparator.visibility = View.VISIBLE
                mTabPaymentSeparator.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Offsets use integer arithmetic. For a screenWidth of 1080, SEARCH_FLIGHT gives 25920 / 100 =
     * 259, SELECT_FLIGHT gives 518, ADDONS gives 777 and PAYMENT gives the full 1080. The last
     * argument is 0 in every case.
     */
    override fun moveIndicator(state: BookingState, animate: Boolean) {
        when (state) {
            BookingState.SEARCH_FLIGHT -> setBookingIndicator(BookingState.SEARCH_FLIGHT, screenWidth * 24 / 100, animate, 0)
            BookingState.SELECT_FLIGHT -> setBookingIndicator(BookingState.SELECT_FLIGHT, screenWidth * 48 / 100, animate, 0)
            BookingState.ADDONS -> setBookingIndicator(BookingState.ADDONS, screenWidth * 72 / 100, animate, 0)
            BookingState.PAYMENT -> setBookingIndicator(BookingState.PAYMENT, screenWidth, animate, 0)
            else -> {}
        }
    }
}
