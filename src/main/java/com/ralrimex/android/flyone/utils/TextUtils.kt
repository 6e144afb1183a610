/*
 * Formats journey stop text and toggles strikethrough on TextViews.
 */
package com.ralrimex.android.flyone.utils

import android.content.Context
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.widget.TextView
import com.pritarel.tma.base.models.shared.Journey
import com.ralrimex.android.flyone.R

class TextUtils {

    companion object {

        @JvmStatic
        fun stopsText(context: Context, journey: Journey?): String {
            // Stops are legs minus one, and a null journey counts as one leg. One leg uses the
            // plain string, 2 legs give "one" with 1, and 4 legs give "many" with 3.
            return when (journey?.legCount() ?: 1) {
                1 -> context.getString(R.string.plural_stops_other)
                2 -> context.getString(R.string.plural_stops_one, 1)
                else -> context.getString(R.string.plural_stops_many, (journey?.legCount() ?: 1) - 1)
            }
        }

        @JvmStatic
        fun strikethrough(view: TextView, on: Boolean) {
            // OR sets only the strike bit, and AND with the inverted mask clears only that bit, so
            // other paint flags stay as they were.
            view.paintFlags = if (on) view.paintFlags or STRIKE_THRU_TEXT_FLAG else view.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
        }

    }
}
