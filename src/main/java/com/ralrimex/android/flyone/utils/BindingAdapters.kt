/*
 * Lets layouts set a FareTab's mIsVclub flag through the stateVclub attribute.
 */
package com.ralrimex.android.flyone.utils

import androidx.databinding.BindingAdapter
import com.ralrimex.android.flyone.ui.booking.selectflight.FareTab

@BindingAdapter("stateVclub")
fun bindStateVclub(view: FareTab, isVclub: Boolean) {
    view.mIsVclub = isVclub
}
