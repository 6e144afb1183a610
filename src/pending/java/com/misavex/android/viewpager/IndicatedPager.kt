/*
 * Acts as a RelativeLayout that builds its own SwipeViewPager and a row of indicator images,
 * adding both as children while it is constructed. Styled attributes choose the swipe directions,
 * the indicator drawables, the placement rule and the margins of the row. setAdapter stores the
 * adapter and rebuilds one indicator per page; it must run before any page selection, because
 * onPageSelected reads the lateinit adapter. On each selection every image is reset to unselected
 * and the current page's image is marked; then the event goes to at most one external listener,
 * which also receives the scroll events.
 */
package com.misavex.android.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.v_2
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import pager.R
import pager.SwipeViewPager

class IndicatedPager(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), OnPageChangeListener {
    /**
     * Get swipeViewPager
     */
    lateinit var mPager: SwipeViewPager
    /**
     * Holds one ImageView per page, and child index i stands for page i.
     */
    private lateinit var mIndicators: LinearLayout
    /**
     * Lateinit: a page selection before setAdapter throws UninitializedPropertyAccessException.
     */
    private lateinit var mPagerAdapter: v_2
    /**
     * At most one external listener, and setOnPageChangeListener never replaces it.
     */
    private var mPageChangeListener: OnPageChangeListener? = null
    private lateinit var inflater: LayoutInflater
    private var selectedResId: Int = 0
    private var unselectedResId: Int = 0
    private var swipeEnabled = true
    private var swipeLeftEnabled = true
    private var swipeRightEnabled = true
    private var centerHorizontal = true
    private var centerVertical = true
    /**
     * Declared without a value, so the init block has to assign it before applyAttributes
     * overwrites it.
     */
    private var hideIfSingle: Boolean
    private var indicatorPadding = 3
    private var layoutRule = 12
    private var defaultMargin = 0
    private var topMargin = 0
    private var bottomMargin = 0
    private var leftMargin = 0
    private var rightMargin = 0

    init {
        hideIfSingle = false
        applyAttributes(context, attrs)
    }

    /**
     * Apply custom attributes to the view.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IndicatedPager)
        try {
            swipeEnabled = a.getBoolean(R.styleable.IndicatedPager_swipeEnabled, true)
            swipeLeftEnabled = a.getBoolean(R.styleable.IndicatedPager_swipeLeftEnabled, true)
            swipeRightEnabled = a.getBoolean(R.styleable.IndicatedPager_swipeRightEnabled, true)
            centerHorizontal = a.getBoolean(R.styleable.IndicatedPager_centerHorizontal, true)
            // The attribute default is false, unlike the field's initial true; the value read here
            // wins.
            centerVertical = a.getBoolean(R.styleable.IndicatedPager_centerVertical, false)
            hideIfSingle = a.getBoolean(R.styleable.IndicatedPager_hideIfSingle, false)
            selectedResId = a.getResourceId(R.styleable.IndicatedPager_selectedResId, 0)
            unselectedResId = a.getResourceId(R.styleable.IndicatedPager_unselectedResId, 0)
            // The stored value is later passed to addRule as a RelativeLayout verb for the
            // indicator row.
            layoutRule = a.getInt(R.styleable.IndicatedPager_layoutRule, RelativeLayout.ALIGN_PARENT_BOTTOM)
            // getDimensionPixelOffset turns the dimension into whole pixels; without the attribute
            // the padding is 3 px.
            indicatorPadding = a.getDimensionPixelOffset(R.styleable.IndicatedPager_indicatorPadding, 3)
            defaultMargin = a.getDimensionPixelOffset(R.styleable.IndicatedPager_defaultMargin, 0)
            topMargin = a.getDimensionPixelOffset(R.styleable.IndicatedPager_topMargin, 0)
            bottomMargin = a.getDimensionPixelOffset(R.styleable.IndicatedPager_bottomMargin, 0)
            leftMargin = a.getDimensionPixelOffset(R.styleable.IndicatedPager_leftMargin, 0)
            rightMargin = a.getDimensionPixelOffset(R.styleable.IndicatedPager_rightMargin, 0)
        } finally {
            // Recycling in finally hands the TypedArray back even if a read throws.
            a.recycle()
        }

        inflater = LayoutInflater.from(context)

        this@IndicatedPager.mPager = SwipeViewPager(context)
        var lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        // A fixed id lets the pager's view state be saved and restored.
        this@IndicatedPager.mPager.id = R.id.pager
        this@IndicatedPager.mPager.layoutParams = lp
        // The pager reports page events here first, so indicators update before the external
        // listener is told.
        this@IndicatedPager.mPager.addOnPageChangeListener(this)
        this@IndicatedPager.mPager.setSwipeEnabled(swipeEnabled)
        this@IndicatedPager.mPager.setSwipeLeftEnable(swipeLeftEnabled)
        this@IndicatedPager.mPager.setSwipeRightEnable(swipeRightEnabled)

        // Inflating with this as parent but not attaching yields RelativeLayout.LayoutParams,
        // which the next cast needs.
        mIndicators = this.inflater.inflate(R.layout.indicator_container, this, false) as LinearLayout
        lp = this.mIndicators.layoutParams as RelativeLayout.LayoutParams
        lp.addRule(layoutRule)
        // A side margin of zero falls back to defaultMargin, so an explicit zero cannot override
        // it: with defaultMargin 8, leftMargin 0 and topMargin 4, left becomes 8 and top 4.
        val left = if (leftMargin == 0) defaultMargin else leftMargin
        val top = if (topMargin == 0) defaultMargin else topMargin
        val right = if (rightMargin == 0) defaultMargin else rightMargin
        val bottom = if (bottomMargin == 0) defaultMargin else bottomMargin
        lp.setMargins(left, top, right, bottom)
        if (centerHorizontal) {
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        if (centerVertical) {
            lp.addRule(RelativeLayout.CENTER_VERTICAL)
        }
        this.mIndicators.layoutParams = lp

        // Added after the pager, the indicator row is drawn on top of it.
        addView(this.mPager)
        addView(this.mIndicators)
    }

    /**
     * Updates the indicators
     */
    private fun updateIndicators() {

        // With an empty adapter this returns before removeAllViews, so indicators from an earlier
        // adapter stay shown.
        if (mPagerAdapter.count == 0) {
            return
        }

        this@IndicatedPager.mIndicators.removeAllViews()

        // One page with hideIfSingle leaves the row empty; onPageSelected then skips its loop over
        // children.
        if (mPagerAdapter.count == 1 && hideIfSingle) {
            return
        }

        // The first image starts selected, matching page 0, and the loop adds the rest unselected:
        // a count of 3 gives one selected and two unselected images.
        var imageView = this@IndicatedPager.inflater.inflate(R.layout.indicator_image, this@IndicatedPager.mIndicators,
                false) as ImageView
        imageView.setImageResource(selectedResId)
        val padding: Int = this@IndicatedPager.indicatorPadding
        imageView.setPadding(padding, padding, padding, padding)
        mIndicators.addView(imageView)

        for (i in 0 until (mPagerAdapter.count - 1)) {
            imageView = this@IndicatedPager.inflater.inflate(R.layout.indicator_image, this@IndicatedPager.mIndicators, false) as ImageView
            imageView.setPadding(this@IndicatedPager.indicatorPadding, this@IndicatedPager.indicatorPadding,
                    this@IndicatedPager.indicatorPadding, this@IndicatedPager.indicatorPadding)
            imageView.setImageResource(this@IndicatedPager.unselectedResId)
            this@IndicatedPager.mIndicators.addView(imageView)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mPageChangeListener != null) {
            mPageChangeListener!!.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (mPageChangeListener != null) {
            mPageChangeListener!!.onPageScrollStateChanged(state)
        }
    }

    override fun onPageSelected(position: Int) {
        // Here the row has no children, so the loop below is skipped, but the external listener
        // still gets the event.
        if (mPagerAdapter.count == 1 && hideIfSingle) {
            if (mPageChangeListener != null) {
                mPageChangeListener!!.onPageSelected(position)
            }
            return
        }
        // Every image is first set to unselected, and only the one at position is then switched to
        // selected; getChildAt(i) assumes one child per page.
        for (i in 0 until this@IndicatedPager.mPagerAdapter.count) {
            val child: ImageView = this@IndicatedPager.mIndicators.getChildAt(i) as ImageView
            child.setPadding(this@IndicatedPager.indicatorPadding, this@IndicatedPager.indicatorPadding, this@IndicatedPager.indicatorPadding, this@IndicatedPager.indicatorPadding)
            child.setImageResource(this@IndicatedPager.unselectedResId)

            if (i == position) {
                child.setImageResource(this@IndicatedPager.selectedResId)
            }
        }
        if (mPageChangeListener != null) {
            mPageChangeListener!!.onPageSelected(position)
        }
    }

    /**
     * Sets the adapter
     */
    fun setAdapter(adapter: v_2) {
        this@IndicatedPager.mPagerAdapter = adapter
        this@IndicatedPager.mPager.setAdapter(adapter)
        adapter.m()
        // Built after the pager has the adapter, so the indicator count matches the adapter's
        // count.
        updateIndicators()
    }

    /**
     * Sets the OnPageChangeListener if none is set yet
     */
    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        // Only the first listener is kept; later calls are ignored.
        if (mPageChangeListener == null) {
            mPageChangeListener = listener
        }
    }
}
