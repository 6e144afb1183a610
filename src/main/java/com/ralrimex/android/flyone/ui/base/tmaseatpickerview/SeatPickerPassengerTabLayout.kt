/*
 * A TabLayout for passenger tabs. Before measuring, it picks fixed mode for a single tab and
 * scrollable mode otherwise, and gives each tab view a minimum width of the screen width divided
 * by the tab count.
 */
package com.ralrimex.android.flyone.ui.base.tmaseatpickerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class SeatPickerPassengerTabLayout : TabLayout {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // With no children it returns without calling super.onMeasure.
    if (childCount == 0) return

    // The tab views are expected to be children of the first child.
    val tabStrip = getChildAt(0) as ViewGroup
    if (tabCount == 1) {
      tabMode = TabLayout.MODE_FIXED
    }else{
      tabMode = TabLayout.MODE_SCROLLABLE
    }

    // Each tab takes at least an equal share of the screen width
    val minFourTabsWidth = if (tabCount > 0) context.resources.displayMetrics.widthPixels / tabCount else 0
    for (i in 0 until tabCount) {
      tabStrip.getChildAt(i).minimumWidth = minFourTabsWidth
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }


  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  companion object {
    private const val TAG = "SeatPickerPassengerTabLayout"
  }
}
