/*
 * A text span that paints its text in a given color and, when tapped, passes its url and title to
 * the listener.
 */
package com.ralrimex.android.flyone.ui.signup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MyClickableSpan(
    var color: Int,
    var url: String,
    var title: String,
    var clickListener: OnLinkClickedListener,
) : ClickableSpan() {
    override fun onClick(view: View) {
        clickListener.onLinkClicked(url, title)
    }

    /**
     * Without a call to the base method, only the color is applied and the default link underline
     * is not drawn.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}
