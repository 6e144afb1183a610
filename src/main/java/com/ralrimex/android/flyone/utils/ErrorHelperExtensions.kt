/*
 * Maps numeric error codes to string resources and decides whether a code ends the session.
 */
package com.ralrimex.android.flyone.utils

import android.content.Context
import com.ralrimex.android.flyone.R

/**
 * The resource is looked up by name, so code 4005 uses error_message_4005 if that string exists.
 * getIdentifier returns 0 when it does not, which selects the default.
 */
fun messageForError(context: Context, errorCode: Int): Int {
    var messageRes = 0
    var resId =
        context.resources.getIdentifier("error_message_$errorCode", "string", context.packageName)
    if (resId > 0) {
        messageRes = resId
    } else {
        messageRes = R.string.error_message_default
    }

    return messageRes
}

/**
 * Same lookup with the error_title_ prefix.
 */
fun titleForError(context: Context, errorCode: Int): Int {
    var titleRes = 0

    val resId = context.resources.getIdentifier(
        "error_title_$errorCode",
        "string",
        context.packageName
    )

    if (resId > 0) {
        titleRes = resId
    } else {
        titleRes = R.string.error_title_default
    }

    return titleRes

}

/**
 * True for every code not listed, including unknown ones.
 */
fun Int.doesErrorBreakSession(): Boolean {
    return !when (this) {
        6000,
        6001,
        6004,
        4005,
        4004,
        4003,
        4002,
        8010,
        3002,
        2010,
        2003,
        1002 -> true
        else -> false
    }
}
