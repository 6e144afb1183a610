/*
 * Builds a Size2 with one MaxSizeFetcher on both axes, limited to the display's longer side.
 * Constraints are ignored, and factories are equal when their contexts are.
 */
package size

import android.content.Context

import request.Constraints

class DisplaySizeFactory(
    private val context: Context
) : SizeFactory {
    override fun create(constraints: Constraints): Any {
        val metrics = context.resources.displayMetrics
        // For example, a 1080x2400 display gives 2400 for both width and height.
        val maxSizePixels = Math.max(metrics.widthPixels, metrics.heightPixels)
        val fetcher = MaxSizeFetcher(maxSizePixels)
        return Size2(fetcher, fetcher)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is DisplaySizeFactory && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
