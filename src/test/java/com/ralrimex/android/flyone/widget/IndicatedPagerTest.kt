/*
 * Builds an IndicatedPager under the app theme in Robolectric and gives it a three-page adapter.
 * It then checks, by the drawable resource each indicator dot was created from, that there is one
 * dot per page and that only the selected page's dot is active, before and after selecting the
 * last page.
 */
package com.ralrimex.android.flyone.widget

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.PagerAdapter
import com.ralrimex.android.flyone.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndicatedPagerTest {

    /**
     * A minimal adapter whose pages are empty views added to the container; the page object is the
     * view itself, so isViewFromObject compares by identity.
     */
    private class Pages(private val pages: Int) : PagerAdapter() {
        override fun getCount() = pages
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    private fun dots(pager: IndicatedPager): List<Int> {
        // The dot row is read as the pager's second child, so this test relies on the indicator
        // sitting at child index 1; Robolectric's drawable shadow reports the resource id each dot
        // was made from.
        val row = pager.getChildAt(1) as LinearLayout
        return (0 until row.childCount).map { shadowOf((row.getChildAt(it) as ImageView).drawable).createdFromResId }
    }

    /** One dot a page; the dot of the selected page is the active one. */
    @Test
    fun dotsFollowThePages() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val pager = IndicatedPager(context, Robolectric.buildAttributeSet().build())
        pager.setAdapter(Pages(3))
        val active = R.drawable.ic_pager_indicator_active
        val inactive = R.drawable.ic_pager_indicator_inactive
        assertEquals(listOf(active, inactive, inactive), dots(pager))

        pager.setCurrentItem(2)
        assertEquals(listOf(inactive, inactive, active), dots(pager))
    }
}
