/*
 * Turns five boolean fare flags into custom drawable states on a ConstraintLayout, so state-list
 * drawables and colors in the layout can style it by fare type. The initial flags come from the
 * FareType styleable attributes read in init. Each setter refreshes the drawable state, which
 * re-runs onCreateDrawableState, and then asks for a redraw and a relayout. onCreateDrawableState
 * reserves room for every extra state and merges in only those whose flag is true.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrimex.android.flyone.R

@StabilityInferred(parameters = 0)
class FareTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    companion object {
        /**
         * The order here is tied to the indices in onCreateDrawableState: 0 vclub, 1 light, 2
         * standard, 3 loyal, 4 advantage, so reordering this array remaps the flags.
         */
        private val EXTRA_STATES = intArrayOf(
            R.attr.stateVclub,
            R.attr.stateLight,
            R.attr.stateStandard,
            R.attr.stateLoyal,
            R.attr.stateAdvantage
        )
    }

    var mIsVclub = false
        set(value) {
            field = value
            // Without this call the view would keep its old state set, and selectors would not see
            // the new flag until some other state change happened.
            refreshDrawableState()
            invalidate()
            requestLayout()
        }
    var mIsLight = false
        set(value) {
            field = value
            refreshDrawableState()
            invalidate()
            requestLayout()
        }
    var mIsStandard = false
        set(value) {
            field = value
            refreshDrawableState()
            invalidate()
            requestLayout()
        }

    var mIsLoyal = false
        set(value) {
            field = value
            refreshDrawableState()
            invalidate()
            requestLayout()
        }

    var mIsAdvantage = false
        set(value) {
            field = value
            refreshDrawableState()
            invalidate()
            requestLayout()
        }

    init {
        // Each assignment below goes through the property setter, so every flag read here also
        // refreshes the drawable state while the view is being built.
        context.theme.obtainStyledAttributes(attrs, R.styleable.FareType, 0, 0).apply {
            try {
                mIsVclub = getBoolean(R.styleable.FareType_stateVclub, false)
                mIsLight = getBoolean(R.styleable.FareType_stateLight, false)
                mIsStandard = getBoolean(R.styleable.FareType_stateStandard, false)
                mIsLoyal = getBoolean(R.styleable.FareType_stateLoyal, false)
                mIsAdvantage = getBoolean(R.styleable.FareType_stateAdvantage, false)
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                recycle()
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Space is reserved for all five states even when fewer are set. mergeDrawableStates
        // writes into the first zero slot, so with vclub and loyal on, two entries are added and
        // three reserved slots stay zero.
        val drawableState = super.onCreateDrawableState(extraSpace + EXTRA_STATES.size)
        if (mIsVclub) {
            mergeDrawableStates(drawableState, intArrayOf(EXTRA_STATES[0]))
        }
        if (mIsLight) {
            mergeDrawableStates(drawableState, intArrayOf(EXTRA_STATES[1]))
        }
        if (mIsStandard) {
            mergeDrawableStates(drawableState, intArrayOf(EXTRA_STATES[2]))
        }
        if (mIsLoyal) {
            mergeDrawableStates(drawableState, intArrayOf(EXTRA_STATES[3]))
        }
        if (mIsAdvantage) {
            mergeDrawableStates(drawableState, intArrayOf(EXTRA_STATES[4]))
        }
        return drawableState
    }
}
