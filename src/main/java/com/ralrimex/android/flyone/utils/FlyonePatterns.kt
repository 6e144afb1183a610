/*
 * Precompiled regular expressions for passenger and account input fields. Each is anchored at both
 * ends, so the whole value must match.
 */
package com.ralrimex.android.flyone.utils

import java.util.regex.Pattern

class FlyonePatterns {
    companion object {
        val PASSENGER_NAME_SWEDISH: Pattern = Pattern.compile(
            "^[a-zA-ZàÀáÁâÂãÃäÄåÅæÆçÇèÈéÉêÊëËìÌíÍîÎïÏðÐñÑòÒóÓôÔõÕöÖøØùÙúÚûÛüÜýÝþÞÿß ]*$"
        )

        /**
         * Accepts 3 to 14 digits with a non-zero first digit. For example, "4612345" matches but
         * "0123" does not.
         */
        val PASSENGER_PHONE: Pattern = Pattern.compile(
            "^[1-9][0-9]{2,13}$"
        )

        val PASSENGER_MEMBERSHIP_NUMBER: Pattern = Pattern.compile(
            "^[0-9]{9}$"
        )

        /**
         * The lookahead requires at least one letter among 6 to 30 letters or digits.
         */
        val USERNAME: Pattern = Pattern.compile(
            "^(?=.*[a-zA-Z])[a-zA-Z0-9]{6,30}$"
        )

        val TAC: Pattern = Pattern.compile(
                "^[A-Za-z0-9 ]{0,50}$"
        )

        val INVOICE: Pattern = Pattern.compile(
            "^[A-Za-z0-9 ]{0,28}$"
        )
    }
}
