/*
 * A generic RecyclerView list adapter in which DiffUtil works out list changes, every row inflates
 * the one layout res, and BaseViewHolder hands the binding of each item to the supplied
 * BindingData.
 */
package com.ralrimex.android.flyone.ui.base.baseadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class BaseAdapter<T, VH : ViewDataBinding>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val res: Int,
    private val bindingData: BindingData<T, VH>
) : ListAdapter<T, BaseViewHolder<T, VH>>(diffCallback) {

    override fun onBindViewHolder(holder: BaseViewHolder<T, VH>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T, VH> {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(res, parent, false)
        return BaseViewHolder(view, bindingData)
    }
}
