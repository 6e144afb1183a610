/*
 * Checks whether typed card text could be a real card number, and names the card scheme that text
 * matches. validate strips separators, then tests scheme pattern and length on the digits, then
 * runs the Luhn checksum. detectCardType works on its own, matching the raw text against the
 * scheme patterns in a fixed order.
 */
package com.ralrimex.android.flyone.utils

import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.pritarel.tma.base.models.utils.TMAPatterns
import java.util.regex.Matcher
import java.util.regex.Pattern

class CreditCardHelper {
    /**
     * Character.isDigit also accepts non-ASCII digits, which the [0-9] class in replaceNonNumber
     * does not.
     */
    private fun getDigitsOnly(str: String): String {
        val sb = StringBuffer()
        for (i in str.indices) {
            val c = str[i]
            if (Character.isDigit(c)) {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Starting from the rightmost digit, doubles every second digit and subtracts 9 from any
     * result above 9; the number passes when the sum is a multiple of 10. For 79927398713 the sum
     * is 70, so it passes. A non-digit makes toInt throw, so the input must hold digits only.
     */
    private fun performLuhnCheck(cardNumber: String): Boolean {
        var sum = 0
        var alternate = false

        for (i in cardNumber.length - 1 downTo 0) {
            var n = cardNumber.substring(i, i + 1)
                .toInt()
            if (alternate) {
                n *= 2
                if (n > 9) {
                    n -= 9
                }
            }
            sum += n
            alternate = !alternate
        }

        return sum % 10 == 0
    }

    /**
     * Keeps ASCII digits, x and X, and drops spaces, dashes and everything else, so "4111
     * 1111-1111 1111" becomes "4111111111111111".
     */
    private fun replaceNonNumber(value: String): String {
        val pattern: Pattern = Pattern.compile("[^xX0-9]")
        val matcher: Matcher = pattern.matcher(value)
        val noSpace: String = matcher.replaceAll("")
        return noSpace
    }

    /**
     * A scheme pattern must match the whole string and meet its length rule: 16 digits for most
     * schemes, 15 for AX, 14 to 19 for DI and 12 to 19 for MI.
     */
    private fun validateType(cardNumber: String): Boolean {
        return (TMAPatterns.CREDIT_CARD_VI.matcher(cardNumber).matches() && cardNumber.length == 16) ||
                (TMAPatterns.CREDIT_CARD_MA.matcher(cardNumber).matches() && cardNumber.length == 16) ||
                (TMAPatterns.CREDIT_CARD_DI.matcher(cardNumber).matches() && cardNumber.length > 13 && cardNumber
                    .length < 20) ||
                (TMAPatterns.CREDIT_CARD_JC.matcher(cardNumber).matches() && cardNumber.length == 16) ||
                (TMAPatterns.CREDIT_CARD_DS.matcher(cardNumber).matches() && cardNumber.length == 16) ||
                (TMAPatterns.CREDIT_CARD_MI.matcher(cardNumber).matches() && cardNumber.length > 11 && cardNumber
                    .length < 20) ||
                (TMAPatterns.CREDIT_CARD_MIR.matcher(cardNumber).matches() && cardNumber.length == 16) ||
                (TMAPatterns.CREDIT_CARD_AX.matcher(cardNumber).matches() && cardNumber.length == 15)
    }

    /**
     * Returns the code of the first pattern that matches all of txt, so this order decides between
     * overlapping patterns. txt is matched unchanged, and null means no pattern matched.
     */
    fun detectCardType(txt: String): String? {
        if (TMAPatterns.CREDIT_CARD_VI.matcher(txt).matches()) {
            return PaymentMethodCode.VISA.value
        } else if (TMAPatterns.CREDIT_CARD_DI.matcher(txt).matches()) {
            return PaymentMethodCode.DINERS.value
        } else if (TMAPatterns.CREDIT_CARD_DS.matcher(txt).matches()) {
            return PaymentMethodCode.DISCOVER.value
        } else if (TMAPatterns.CREDIT_CARD_JC.matcher(txt).matches()) {
            return PaymentMethodCode.JCB.value
        } else if (TMAPatterns.CREDIT_CARD_MI.matcher(txt).matches()) {
            return PaymentMethodCode.MAESTRO.value
        } else if (TMAPatterns.CREDIT_CARD_MIR.matcher(txt).matches()) {
            return PaymentMethodCode.MIR.value
        } else if (TMAPatterns.CREDIT_CARD_AX.matcher(txt).matches()) {
            return PaymentMethodCode.AMEX.value
        }
        return null
    }

    fun validate(cardNo: String): Boolean {
        val noSpaceCardNo = replaceNonNumber(cardNo)

        // The type and length check sees digits only. Because && short-circuits, the Luhn check
        // runs only when that check passes and no x/X remains.
        return validateType(getDigitsOnly(noSpaceCardNo)) && noSpaceCardNo.all { it.isDigit() } &&
                performLuhnCheck(noSpaceCardNo)
    }
}
