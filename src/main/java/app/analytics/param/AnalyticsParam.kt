package app.analytics.param

/** One key and value sent with an analytics event. */
class AnalyticsParam(val key: String, val value: Any?) {
    fun stringValue(): String = value?.toString() ?: ""

    override fun toString(): String = "$key=${stringValue()}"
}
