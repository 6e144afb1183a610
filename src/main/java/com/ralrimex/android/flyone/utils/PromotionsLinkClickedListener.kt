package com.ralrimex.android.flyone.utils

/** Told when the link button of a promotion dialog is tapped, with the promotion's code. */
interface PromotionsLinkClickedListener {
    fun onPromotionLinkClicked(link: String)
}
