/*
 * Renders the add-extras progress strip by inflating a generated view binding in every constructor
 * and adding its root row to this layout. The untyped `highlight` and `moveIndicator` overrides
 * cast their argument to `BookingState` and hand it to typed overloads. Those overloads handle
 * only the `ADDONS`, `CONFIRM_PAYMENT` and `PAYMENT` states, setting tab selection, separator
 * visibility and an indicator width. `onClick` turns tab view IDs into `ProgressTab` or
 * `BookingState` values for the optional click listener.
 */
package com.ralrimex.android.flyone.ui.mmb.extras

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.pritarel.tma.base.models.booking.BookingState
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.AddExtrasProgressTabsBinding
import app.tabs.ProgressTab
import app.tabs.TabIndicatorLayout

@StabilityInferred(parameters = 0)
open class ExtrasProgressView : TabIndicatorLayout<Any>, View.OnClickListener {

    private lateinit var mLayoutTab: LinearLayout
    /**
     * Assigned in `initLayout`, which each constructor reaches through `init`, so the typed
     * overloads can use it once construction has run.
     */
    lateinit var binding: AddExtrasProgressTabsBinding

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
     * Highlight the currently active tab and reset the rest
     */
    override fun highlight(state: Any) {
        // Any argument that is not a `BookingState` makes this cast throw `ClassCastException`
        // instead of being ignored.
        highlight(state as BookingState)
    }

    open fun initLayout(context: Context) {
        // The layout is inflated without a parent, so the layout params passed to `addView` below
        // decide its size: full width, content height.
        binding = AddExtrasProgressTabsBinding.inflate(LayoutInflater.from(context))
        mLayoutTab = binding.root
        addView(mLayoutTab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * button click for indicator to move
     */
    override fun moveIndicator(state: Any, animated: Boolean) {
        // Same cast as in `highlight`: a non-`BookingState` argument throws here.
        moveIndicator(state as BookingState, animated)
    }

    override fun onClick(view: View) {
        val id = view.id
        // An ID that matches no branch does nothing, and when the listener is null the safe call
        // drops the click.
        when (id) {
            R.id.tab_back -> {
                mOnProgressTabClickListener?.onTabClicked(ProgressTab.BACK)
                return
            }
            R.id.tab_payment -> {
                mOnProgressTabClickListener?.onTabClicked(BookingState.PAYMENT)
                return
            }
            R.id.tab_addons -> {
                mOnProgressTabClickListener?.onTabClicked(BookingState.ADDONS)
                return
            }
            R.id.tab_forward -> {
                mOnProgressTabClickListener?.onTabClicked(ProgressTab.FORWARD)
                return
            }
        }
    }

    /**
     * Highlight the currently active tab and reset the rest
     */
    open fun highlight(state: BookingState) {
        when (state) {
            // If Addons clicked or CONFIRM_PAYMENT
            BookingState.ADDONS, BookingState.CONFIRM_PAYMENT -> {
                // Addons is the first step, so only its tab and separator are shown as active, and
                // the Payment tab is cleared.
                binding.tabAddons.isSelected = true
                binding.tabPayment.isSelected = false

                binding.separatorAddons.visibility = View.VISIBLE
                binding.separatorPayment.visibility = View.GONE
            }
            // If Payment clicked
            BookingState.PAYMENT -> {
                // Payment is the later step, so the Addons tab stays selected as well and both
                // separators show.
                binding.tabAddons.isSelected = true
                binding.tabPayment.isSelected = true

                binding.separatorAddons.visibility = View.VISIBLE
                binding.separatorPayment.visibility = View.VISIBLE
            }
            else -> {
                // other states leave the tabs unchanged
            }
        }
    }

    /**
     * button click for indicator to move
     */
    open fun moveIndicator(state: BookingState, animated: Boolean) {
        when (state) {
            // If ADDONS or CONFIRM_PAYMENT -> indicator at half the screen width
            BookingState.ADDONS, BookingState.CONFIRM_PAYMENT -> {
                // The indicator spans half the width, computed by multiplying before dividing. For
                // example, a width of 1080 gives 540.
                val screenWidth = (screenWidth * 50) / 100
                // `CONFIRM_PAYMENT` is passed on as `ADDONS`, so both states place the indicator
                // at the same step.
                setBookingIndicator(BookingState.ADDONS, screenWidth, animated, 0)
            }
            // If PAYMENT clicked
            BookingState.PAYMENT -> {
                // The local name shadows the inherited `screenWidth`, and its initializer reads
                // that inherited property, so PAYMENT uses the full width.
                val screenWidth = screenWidth
                setBookingIndicator(BookingState.PAYMENT, screenWidth, animated, 0)
            }
            else -> {
                // other states leave the indicator unchanged
            }
        }
    }

}
