/*
 * Filters request headers and redacts URL query values for EvtetraAgent reporting.
 * getCapturedRequestHeaders keeps only headers whose whole name matches one of the agent's
 * capturedHeaderPatterns and whose value is non-null, in input order. redactQueryParams uses the
 * agent's redactedQueryPatterns when any are set and the built-in key, secret and password
 * patterns otherwise. It passes them to the redact extension with the placeholder value.
 */
package com.pritarel.tma.base.data.remote

import com.evtetra.android.agent.EvtetraAgent

/**
 * Helpers for capturing request headers and redacting query parameters.
 */
object EvtetraConstantsAndUtil {
    /**
     * Used only when EvtetraAgent.redactedQueryPatterns is empty.
     */
    private val defaultRedactedQueryParams: List<Regex> = listOf(Regex("key"),
        Regex("secret"), Regex("password"))
    private const val defaultRedactedQueryParamValue = "<redacted>"

    /**
     * matches() requires the whole header name to match, so a pattern "auth" does not capture
     * "authorization".
     */
    private fun isHeaderToCapture(headerName: String): Boolean {
        for (p in EvtetraAgent.capturedHeaderPatterns) {
            if (p.matcher(headerName).matches()) {
                return true
            }
        }
        return false
    }

    /**
     * Works in three passes: select matching names, copy their values, then drop nulls.
     * LinkedHashMap keeps the order in which the input map iterates.
     */
    internal fun getCapturedRequestHeaders(headers: Map<String, String?>): Map<String, String> {
        val headersToCapture: MutableList<String> = ArrayList()
        for (headerName in headers.keys) {
            if (isHeaderToCapture(headerName)) {
                headersToCapture.add(headerName)
            }
        }
        val rawCapturedHeaders: MutableMap<String, String?> = LinkedHashMap()
        for (headerName in headersToCapture) {
            rawCapturedHeaders[headerName] = headers[headerName]
        }
        val capturedHeaders: MutableMap<String, String> = LinkedHashMap()
        for (entry in rawCapturedHeaders.entries) {
            entry.value?.let { capturedHeaders.put(entry.key, it) }
        }
        return capturedHeaders
    }

    /**
     * Agent patterns replace the defaults entirely rather than adding to them, and each is
     * converted to a Kotlin Regex before use.
     */
    fun redactQueryParams(url: String): String {
        val queryParamsRedactionPatterns: List<Regex>
        val patterns = EvtetraAgent.redactedQueryPatterns
        queryParamsRedactionPatterns = if (patterns.size > 0) {
            val overriddenPatterns: MutableList<Regex> = ArrayList(patterns.size)
            for (p in patterns) {
                overriddenPatterns.add(p.toRegex())
            }
            overriddenPatterns
        } else {
            defaultRedactedQueryParams
        }
        return url.redact(defaultRedactedQueryParamValue, queryParamsRedactionPatterns)
    }
}
