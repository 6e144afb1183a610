package app.analytics

import android.os.Bundle
import app.analytics.param.AnalyticsParam

/** The parameters of one analytics event, in the order they were added. */
class AnalyticsConstants(params: Collection<AnalyticsParam> = emptyList()) : Iterable<AnalyticsParam> {
    private val params = ArrayList(params)

    fun add(param: AnalyticsParam) {
        params.add(param)
    }

    /** Each value as a string; a later param replaces an earlier one with the same key. */
    fun toBundle(): Bundle = Bundle().also { bundle -> params.forEach { bundle.putString(it.key, it.stringValue()) } }

    fun describe(): StringBuilder = StringBuilder().also { text -> params.joinTo(text, ", ") }

    override fun iterator(): Iterator<AnalyticsParam> = params.iterator()
}
