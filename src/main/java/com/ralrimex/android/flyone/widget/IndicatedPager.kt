/*
 * A vertical layout that stacks a ViewPager above a row of dot indicators and redraws the dots
 * whenever a page is selected. Construction reads the drawable ids for active and inactive dots
 * from attributes, then init builds the pager and inflates the indicator bar. setAdapter fills the
 * pager and draws the first dots, and each pager event is forwarded to one optional listener. The
 * nested pager sizes itself to its first child's height and shifts its scroll position so a
 * narrower page sits centred.
 */
package com.ralrimex.android.flyone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ralrimex.android.flyone.R

class IndicatedPager(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    ViewPager.OnPageChangeListener {
    private var mPager: ViewPager? = null
    private var mIndicators: LinearLayout? = null

    private val mActiveIndicatorResId: Int

    private val mInactiveIndicatorResId: Int

    private lateinit var inflater: LayoutInflater

    private var mPagerAdapter: PagerAdapter? = null

    private var mListener: ViewPager.OnPageChangeListener? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CalendarPickerView)
        typedArray.getColor(R.styleable.CalendarPickerView_android_background,
            ResourcesCompat.getColor(context.resources, R.color.calendar_bg, null)
        )
        typedArray.recycle()
        val pagerAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.IndicatedPager)
        // Falls back to the bundled dot drawables when the layout gives no icon attributes.
        mActiveIndicatorResId =
            pagerAttrs.getResourceId(R.styleable.IndicatedPager_active_icon, R.drawable.ic_pager_indicator_active)
        mInactiveIndicatorResId =
            pagerAttrs.getResourceId(R.styleable.IndicatedPager_inactive_icon, R.drawable.ic_pager_indicator_inactive)
        pagerAttrs.recycle()
        init(context)
    }

    fun init(context: Context?) {
        inflater = LayoutInflater.from(context)
        orientation = VERTICAL
        // The non-null assertion throws when init is called with a null context.
        mPager = CustomPager(context!!)
        // A 300px page margin, 40px side padding and clipToPadding off let neighbouring pages draw
        // into the padded edges.
        mPager!!.pageMargin = 300
        mPager?.clipToPadding = false
        mPager?.setPadding(40, 0, 40, 0)
        overScrollMode = OVER_SCROLL_NEVER
        mPager!!.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The pager reports to this view, which redraws the dots before passing events on to
        // mListener.
        mPager!!.addOnPageChangeListener(this)
        // Inflated without attaching, then added after the pager so the dots appear below it.
        mIndicators = inflater.inflate(R.layout.indicator_bar, this, false) as LinearLayout
        addView(mPager)
        addView(mIndicators)
    }

    /**
     * Draws the first dot active and the rest inactive, matching page 0; three pages give one
     * active and two inactive dots. mPagerAdapter must already be set, or the assertion throws.
     */
    private fun initIndicators() {
        mIndicators!!.removeAllViews()
        // An empty adapter returns after clearing, so no dots are shown.
        if (mPagerAdapter!!.count == 0) {
            return
        }
        val imgActive = inflater.inflate(R.layout.indicator_image, mIndicators, false) as ImageView
        imgActive.setImageResource(mActiveIndicatorResId)
        mIndicators!!.addView(imgActive)
        for (i in 0 until mPagerAdapter!!.count - 1) {
            val imgInActive = inflater.inflate(R.layout.indicator_image, mIndicators, false) as ImageView
            imgInActive.setImageResource(mInactiveIndicatorResId)
            mIndicators!!.addView(imgInActive)
        }
    }

    fun getAdapter(): PagerAdapter? {
        return if (mPager != null) {
            mPager!!.adapter
        } else null
    }

    val currentPage: Int
        get() = if (mPager != null) {
            mPager!!.currentItem
        } else 0

    fun setCurrentItem(position: Int) {
        mPager?.setCurrentItem(position)
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        // Only the first listener is kept; later calls, including null, change nothing once one is
        // set.
        if (mListener == null) {
            mListener = listener
        }
    }

    fun setAdapter(adapter: PagerAdapter) {
        mPagerAdapter = adapter
        mPager?.adapter = adapter
        adapter.notifyDataSetChanged()
        // Runs after the adapter is stored, because initIndicators reads its count.
        initIndicators()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        mIndicators?.removeAllViews()
        // With no adapter a single dot is drawn, active only when position is 0.
        val pagerCount = mPagerAdapter?.count ?: 1
        // With four pages and position 2 the row reads inactive, inactive, active, inactive.
        for (i in 0 until pagerCount) {
            val imgActive = inflater.inflate(R.layout.indicator_image, mIndicators, false) as ImageView
            imgActive.setImageResource(mInactiveIndicatorResId)
            if (i == position) {
                imgActive.setImageResource(mActiveIndicatorResId)
            }
            mIndicators?.addView(imgActive)
        }
        mListener?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        mListener?.onPageScrollStateChanged(state)
    }

    class CustomPager(context: Context) : ViewPager(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val pagerChild = children
            if (pagerChild.count() == 0) {
                // handle case when the pager itself has no children
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            var height = 0
            // Only the first attached child is measured, with unspecified height, and its natural
            // height becomes the pager's height.
            pagerChild.first().measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

            pagerChild.first().let { child ->
                height = child.measuredHeight

            }

            // An exact spec replaces the incoming height spec, so a wrap_content pager gets the
            // child's height instead of filling its parent.
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                if (height > 0) height else 0,
                MeasureSpec.EXACTLY
            );

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        override fun scrollTo(x: Int, y: Int) {
            // Scrolls left by half the gap a narrower page leaves: with width 1000 and page width
            // 0.8 the shift is (1000 - 800) / 2 = 100, so scrollTo(500) becomes 400. Without an
            // adapter the page width is taken as 1 and nothing shifts.
            super.scrollTo((x - (width.toFloat() - width.toFloat() * (adapter?.getPageWidth(0) ?: 1f)) / 2).toInt(), y)
        }
    }
}
