/*
 * Wraps Kotlin's Regex constructor in a companion function callable without an instance.
 */
package com.ralrimex.android.flyone.utils

class KtxHelper {
    companion object {
        fun toRegex(txt: String) = Regex(txt)
    }
}
