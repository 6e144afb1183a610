/*
 * Draws the step tabs and indicator for the change-flight flow on top of the shared booking
 * progress layout, using the select-flight and payment steps. Each constructor inflates that
 * layout, hides the search and add-ons tabs and adds it to the view at full width. highlight and
 * moveIndicator, which override TabIndicatorLayout, mark the tabs and place the indicator for a
 * BookingState. onClick turns a tab's view id into a call on the inherited click listener, passing
 * either a BookingState or a ProgressTab direction.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.tabs.ProgressTab
import app.tabs.TabIndicatorLayout
import com.pritarel.tma.base.models.booking.BookingState
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BookingProgressTabsBinding

public class ChangeFlightProgressView : TabIndicatorLayout<BookingState>, View.OnClickListener {
    private lateinit var binding: BookingProgressTabsBinding

    public constructor(context: Context) : super(context) {
        init(context)
    }


    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }


    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        initLayout(context)
    }

    fun initLayout(context: Context) {
        // Inflated without a parent; the layout params at the add below make it span the width and
        // wrap its height.
        binding = BookingProgressTabsBinding.inflate(LayoutInflater.from(context))

        binding.tabSearchFlight.visibility = View.GONE
        binding.tabAddons.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the forward tab's space in the row, so the other tabs
        // do not shift.
        binding.tabForward.visibility = View.INVISIBLE
        addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Back and forward pass a ProgressTab, and the two step tabs pass the BookingState
            // they stand for; any other id is ignored.
            R.id.tab_back -> mOnProgressTabClickListener?.onTabClicked(
                ProgressTab.BACK
            )
            R.id.tab_select_flight -> mOnProgressTabClickListener?.onTabClicked(
                BookingState.SELECT_FLIGHT
            )
            R.id.tab_payment -> mOnProgressTabClickListener?.onTabClicked(
                BookingState.PAYMENT
            )
            R.id.tab_forward -> mOnProgressTabClickListener?.onTabClicked(
                ProgressTab.FORWARD
            )
        }
    }

    override fun highlight(state: BookingState) {
        // Tabs up to the given step are selected: SELECT_FLIGHT selects only its own tab, ADDONS
        // adds the add-ons tab, and PAYMENT selects all three and shows every separator. Any other
        // state leaves tabs and separators as they were.
        when (state) {
            BookingState.SELECT_FLIGHT -> {
                binding.tabSelectFlight.isSelected = true
                binding.tabPayment.isSelected = false
                binding.tabAddons.isSelected = false

                binding.separatorSearch.visibility = View.VISIBLE
                binding.separatorFlight.visibility = View.VISIBLE
                binding.separatorAddons.visibility = View.GONE
                binding.separatorPayment.visibility = View.GONE

            }
            BookingState.PAYMENT -> {
                binding.tabSelectFlight.isSelected = true
                binding.tabPayment.isSelected = true
                binding.tabAddons.isSelected = true

                binding.separatorSearch.visibility = View.VISIBLE
                binding.separatorFlight.visibility = View.VISIBLE
                binding.separatorAddons.visibility = View.VISIBLE
                binding.separatorPayment.visibility = View.VISIBLE
            }
            BookingState.ADDONS -> {
                binding.tabSelectFlight.isSelected = true
                binding.tabPayment.isSelected = false
                binding.tabAddons.isSelected = true

                binding.separatorSearch.visibility = View.VISIBLE
                binding.separatorFlight.visibility = View.VISIBLE
                binding.separatorAddons.visibility = View.VISIBLE
                binding.separatorPayment.visibility = View.GONE

                binding.tabSearchFlight.visibility = View.GONE
            }
            else -> {
            }
        }

    }


    /**
     * Only SELECT_FLIGHT and PAYMENT move the indicator; ADDONS and the other states leave it
     * where it is.
     */
    override fun moveIndicator(state: BookingState, isAnimate: Boolean) {
        when (state) {
            BookingState.SELECT_FLIGHT -> {
                // Width is half the screen, multiplied before dividing in integers: a 1080 px
                // screen gives 54000 / 100 = 540, and a 1081 px screen gives 54050 / 100 = 540.
                val searchWidth = screenWidth * 50 / 100
                setBookingIndicator(BookingState.SELECT_FLIGHT, searchWidth, isAnimate, 0)
            }
            BookingState.PAYMENT -> {
                // Payment is the last step shown, so the indicator spans the full screen width.
                val paymentWidth = screenWidth
                setBookingIndicator(BookingState.PAYMENT, paymentWidth, isAnimate, 0)
            }
            else -> {
            }
        }

    }

}
