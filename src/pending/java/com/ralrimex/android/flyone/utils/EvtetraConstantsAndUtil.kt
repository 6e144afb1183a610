/*
 * Picks request headers whose names fully match the patterns in f_2.q. It also builds the
 * query-parameter patterns passed, with the "<redacted>" value, to l_2.T.
 */
package com.ralrimex.android.flyone.utils

import app.agent.f_2
import al.l_2

object EvtetraConstantsAndUtil {

    private val defaultRedactedQueryParams = listOf(
        Regex("key"),
        Regex("secret"),
        Regex("password")
    )
    private const val defaultRedactedQueryParamValue = "<redacted>"

    private fun isHeaderToCapture(name: String): Boolean {
        f_2.q.forEach {
            // matches() needs the whole name to fit the pattern, not just a substring.
            if (it.matcher(name).matches()) {
                return true
            }
        }
        return false
    }

    internal fun getCapturedRequestHeaders(headers: Map<String, String>): Map<String, String> {
        // Headers whose value is null are removed before the !! unwrapping.
        return headers.keys
            .filter { isHeaderToCapture(it) }
            .associateWith { headers[it] }
            .filterValues { it != null }
            .mapValues { it.value!! }
    }

    fun redactQueryParams(url: String): String {
        // An empty f_2.r list falls back to the key, secret and password patterns.
        val redactedPatterns = f_2.r.takeIf {
            it.isNotEmpty()
        }?.map {
            it.toRegex()
        } ?: defaultRedactedQueryParams

        return l_2.T(url, defaultRedactedQueryParamValue, redactedPatterns)
    }

}
