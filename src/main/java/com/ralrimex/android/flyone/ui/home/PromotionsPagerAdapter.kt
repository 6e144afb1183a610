/*
 * Feeds promotions to a ViewPager, building a PromotionItem for each position from promotionData
 * and passing each one the shared onClick.
 */
package com.ralrimex.android.flyone.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.pritarel.tma.base.models.content.ContentFirestore

class PromotionsPagerAdapter(fm: FragmentManager, var onClick: ((ContentFirestore) -> Unit)) : FragmentStatePagerAdapter(fm) {

        var promotionData: MutableList<ContentFirestore> = mutableListOf()

        /**
         * Clears before adding, so passing promotionData in as newData leaves it empty.
         */
        fun updateData(newData: List<ContentFirestore>) {
                promotionData.clear()
                promotionData.addAll(newData)
                notifyDataSetChanged()
        }

        override fun getItem(position: Int): Fragment {
                val item = if (promotionData.isNullOrEmpty()) ContentFirestore() else promotionData[position]
                return PromotionItem.newInstance(item, onClick)
        }

        override fun getCount(): Int {
                return promotionData.size
        }

        /**
         * POSITION_NONE tells ViewPager that every page is stale, so after notifyDataSetChanged
         * all pages are rebuilt through getItem with the new data.
         */
        override fun getItemPosition(`object`: Any): Int {
                return PagerAdapter.POSITION_NONE
        }
}
