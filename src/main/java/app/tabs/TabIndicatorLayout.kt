/*
 * Abstract LinearLayout tab strip where subclasses decide how an indicator moves and what is
 * highlighted for a state of type T. initLine must run first: it appends the indicator line and a
 * thin bottom border and records the screen width. animateToState and setStateWithoutAnimation
 * store the state, then call moveIndicator and then highlight. setBookingIndicator resizes the
 * line's width, either at once or through a ValueAnimator.
 */
package app.tabs

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd

/**
 * Tab strip layout with an indicator line and a bottom border.
 */
abstract class TabIndicatorLayout<T> : LinearLayout, View.OnClickListener {
    var mOnProgressTabClickListener: OnProgressTabClickListener? = null

    /**
     * Last state passed to animateToState or setStateWithoutAnimation.
     */
    private var mState: T? = null

    /**
     * Stays 0 until initLine has run.
     */
    var screenWidth: Int = 0

    private var mLineView: View? = null
    private var mBottomBorder: View? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun initLine(context: Context, lineRes: Int, borderLineRes: Int) {
        mLineView = LayoutInflater.from(context).inflate(lineRes, null)
        val mDensity = context.resources.displayMetrics.density
        // The line is 5dp tall, so at density 2.0 it is 10px.
        addView(mLineView, LayoutParams(LayoutParams.MATCH_PARENT, (5 * mDensity).toInt()))
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.getDefaultDisplay()
        val size = Point()
        display.getSize(size)
        screenWidth = size.x
        mBottomBorder = LayoutInflater.from(context).inflate(borderLineRes, null)
        // The border height is truncated to whole pixels, so density 3.0 gives 1px.
        addView(mBottomBorder, LayoutParams(LayoutParams.MATCH_PARENT, (mDensity * 0.5).toInt()))
    }

    /**
     * Moves indicator in a desired state.
     *
     * @param displayedChild the state to move the indicator to
     * @param animate whether the move is animated
     */
    abstract fun moveIndicator(displayedChild: T, animate: Boolean)

    /**
     * Highlights the currently selected state.
     *
     * @param currentState the selected state
     */
    abstract fun highlight(currentState: T)

    fun animateToState(newState: T) {
        mState = newState
        moveIndicator(newState, true)
        highlight(newState)
    }

    fun setBookingIndicator(currentState: T, newWidth: Int, animation: Boolean, duration: Int) {
        if (animation && mLineView != null) {
            // Starts from the line's last measured width, not from its layout params.
            val anim: ValueAnimator = ValueAnimator.ofInt(mLineView!!.measuredWidth, newWidth)
            val line = mLineView!!
            anim.addUpdateListener {
                // Each frame reassigns layoutParams so the new width takes effect.
                line.layoutParams = line.layoutParams.apply { width = it.animatedValue as Int }
            }
            // highlight runs only after the animation ends; the immediate branch below never calls
            // it.
            anim.doOnEnd { highlight(currentState) }
            // duration is an integer resource id, not milliseconds.
            anim.duration = getResources().getInteger(duration).toLong()
            anim.start()
        } else if (mLineView != null) {
            val params: ViewGroup.LayoutParams = mLineView!!.layoutParams
            params.width = newWidth
            mLineView!!.layoutParams = params
        }
    }

    fun setOnBookingTabClickListener(listener: OnProgressTabClickListener) {
        mOnProgressTabClickListener = listener
    }

    fun setStateWithoutAnimation(currentState: T) {
        mState = currentState
        moveIndicator(currentState, false)
        highlight(currentState)
    }
}
