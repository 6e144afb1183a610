package com.ralrimex.android.flyone.ui.base.baseadapters;

import androidx.databinding.ViewDataBinding;

/**
 * The [BindingData] interface provides a contract to bind data to a binding object.
 * This interface is part of the base adapters in the com.ralrimex.android.flyone.ui.base.baseadapters package.
 * @param T The type of data to be bound.
 * @param VM The type of binding object to which the data will be bound.
 *
 */
public interface BindingData<T, VM extends ViewDataBinding>  {
    /**
     * Writes itemData onto binding; the caller supplies both objects and decides when binding
     * happens.
     */
    void bindData(T itemData, VM binding);
}
