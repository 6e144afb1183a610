/*
 * Holds one row's data binding, passes each item to BindingData, then flushes pending bindings at
 * once so the row shows the new values.
 */
package com.ralrimex.android.flyone.ui.base.baseadapters

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<in T, VM : ViewDataBinding>(itemView: View, private val bindingData: BindingData<T, VM>) : RecyclerView.ViewHolder(itemView) {
    private val binding: VM? = DataBindingUtil.bind(itemView)

    fun bind(item: T) {
        // A null binding makes bind do nothing.
        binding?.let {
            bindingData.bindData(item, it)
            it.executePendingBindings()
        }
    }
}
