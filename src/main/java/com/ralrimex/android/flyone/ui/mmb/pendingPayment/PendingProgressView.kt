/*
 * Renders the pending-payment progress strip with the same construction and click routing as the
 * extras strip, but it reacts to the `PAYMENT` state alone. Each constructor inflates the binding
 * and adds its root as a full-width row. The untyped overrides cast to `BookingState` and delegate
 * to typed overloads. Those overloads select the Payment tab, show its separator and give the
 * indicator the full screen width. Clicks on the four tab IDs still reach the listener, including
 * Addons, which these overloads never highlight.
 */
package com.ralrimex.android.flyone.ui.mmb.pendingPayment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.pritarel.tma.base.models.booking.BookingState
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PendingPaymentProgressTabsBinding
import app.tabs.ProgressTab
import app.tabs.TabIndicatorLayout

@StabilityInferred(parameters = 0)
open class PendingProgressView : TabIndicatorLayout<Any>, View.OnClickListener {

    private lateinit var mLayoutTab: LinearLayout
    /**
     * Set in `initLayout` during construction, and the typed overloads read it afterwards.
     */
    lateinit var binding: PendingPaymentProgressTabsBinding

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
     * Highlight the currently active tab
     */
    override fun highlight(state: Any) {
        // A non-`BookingState` argument makes the cast throw `ClassCastException`.
        highlight(state as BookingState)
    }

    open fun initLayout(context: Context) {
        // Inflated without a parent, so the params given to `addView` set the width to match the
        // parent and the height to wrap the content.
        binding = PendingPaymentProgressTabsBinding.inflate(LayoutInflater.from(context))
        mLayoutTab = binding.root
        addView(mLayoutTab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * button click for indicator to move
     */
    override fun moveIndicator(state: Any, animated: Boolean) {
        moveIndicator(state as BookingState, animated)
    }

    override fun onClick(view: View) {
        val id = view.id
        // Unknown IDs fall through silently, and a null listener swallows every click.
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
     * Highlight the currently active tab
     */
    open fun highlight(state: BookingState) {
        when (state) {
            // If PAYMENT VIEW
            BookingState.PAYMENT -> {
                // Only the Payment tab and its separator are switched on. Nothing here clears them
                // when another state arrives.
                binding.tabPayment.isSelected = true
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
            // If PAYMENT clicked
            BookingState.PAYMENT -> {
                // The local `screenWidth` shadows the inherited property of the same name, and its
                // initializer reads that property, so the indicator gets the full width.
                val screenWidth = screenWidth
                setBookingIndicator(BookingState.PAYMENT, screenWidth, animated, 0)
            }

            else -> {
                // other states leave the indicator unchanged
            }
        }
    }

}
