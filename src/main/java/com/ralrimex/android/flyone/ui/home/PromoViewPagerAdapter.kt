package com.ralrimex.android.flyone.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritarel.tma.base.models.content.ContentFirestore

class PromoViewPagerAdapter(fm: Fragment, var onClick:((ContentFirestore) -> Unit)) : FragmentStateAdapter(fm) {

    var promotionData: MutableList<ContentFirestore> = mutableListOf()

    /**
     * Clears before adding, so passing promotionData itself leaves the list empty.
     * notifyDataSetChanged then rebinds every page: each page is known by its promotion's id, so a
     * new promotion (one in another language too) gets a new page in place of the old one.
     */
    fun updateData(newData: List<ContentFirestore>) {
        promotionData.clear()
        promotionData.addAll(newData)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        // An empty list gives a blank ContentFirestore instead of an index error.
        val item = if (promotionData.isEmpty()) ContentFirestore() else promotionData[position]
        return PromotionItem.newInstance(item, onClick)
    }

    override fun getItemCount(): Int {
        return promotionData.size
    }

    override fun getItemId(position: Int) = promotionData[position].id.hashCode().toLong()

    override fun containsItem(itemId: Long) = promotionData.any { it.id.hashCode().toLong() == itemId }
}
