/*
 * A text span that draws in its color and, when tapped, reports its title and url to the listener.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class MyClickableSpan(
    var color: Int,
    var title: String,
    var url: String,
    var listener: OnLinkClickedListener
) : ClickableSpan() {
    override fun onClick(widget: View) {
        this.listener.onLinkClicked(title, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so only the color is changed and the default link underline is not
        // applied.
        ds.color = this.color
    }
}
