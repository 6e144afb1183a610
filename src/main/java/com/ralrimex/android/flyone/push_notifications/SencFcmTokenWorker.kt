package com.ralrimex.android.flyone.push_notifications

import java.io.IOException

/**
 * Returns `true` if the throwable is likely to be a transient error.
 */
fun Throwable.isLikelyTransient(): Boolean =
    this is IOException || this.message?.contains("timeout", ignoreCase = true) == true
