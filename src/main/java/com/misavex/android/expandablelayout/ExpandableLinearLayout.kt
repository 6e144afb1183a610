/*
 * Acts as a LinearLayout that reads an expanded flag from XML and, on its first pre-draw pass,
 * hides itself if collapsed and builds two 400 ms height animators, one from zero to its current
 * height and one back. The pre-draw listener removes itself, so this setup runs once per instance.
 * Each animator writes its value into the layout params height on every frame. mExpandAnimator
 * stays null and mCollapseAnimator unset until that first pre-draw.
 */
package com.misavex.android.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import com.ralrimex.android.flyone.R

class ExpandableLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var expanded: Boolean = false

    /**
     * Always this view, set first in init; the pre-draw listener and the animator callbacks reach
     * the layout through it.
     */
    lateinit protected var mLayout: ExpandableLinearLayout

    protected var mExpandAnimator: ValueAnimator? = null
    /**
     * Lateinit: reading it before the first pre-draw throws UninitializedPropertyAccessException.
     */
    lateinit protected var mCollapseAnimator: ValueAnimator

    init {
        init(context, attrs)
    }

    protected fun init(context: Context, attrs: AttributeSet?) {
        mLayout = this

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayout, 0, 0)
            if (a != null) {
                expanded = a.getBoolean(R.styleable.ExpandableLinearLayout_expanded, false)
                a.recycle()
            }
        }

        mLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val observer = mLayout.viewTreeObserver
                // Removing the listener first keeps the measuring and animator setup below from
                // running on every later frame.
                observer.removeOnPreDrawListener(this)

                if (!expanded) {
                    mLayout.visibility = View.GONE
                }

                // A zero size with UNSPECIFIED lets the view measure to whatever size its children
                // want, with no parent limit.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                mLayout.measure(widthSpec, heightSpec)

                val height = mLayout.height

                mExpandAnimator = createAnimator(0, height)
                mCollapseAnimator = createAnimator(height, 0)

                // Returning true lets the current draw pass go ahead.
                return true
            }
        })
    }

    protected fun createAnimator(start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)

        animator.duration = 400

        // Reassigning layoutParams after changing height requests a new layout, so each animation
        // frame resizes the view.
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            val layoutParams = mLayout.layoutParams
            layoutParams.height = value
            mLayout.layoutParams = layoutParams
        }
        return animator
    }

    interface OnExpandAnimationEndListener

    fun setOnExpandAnimationEndListener(mOnExpandAnimationEndListener: OnExpandAnimationEndListener) {
    }

    fun setScrollView(mScrollView: ScrollView) {

    }
}
