package com.pritarel.tma.base.models.utils

import java.util.regex.Pattern

/**
 * Input patterns of the forms. Card patterns match the issuer's number prefix, so they also match
 * a number that is still being typed; CardValidator checks the lengths.
 */
object TMAPatterns {
    val LETTERS: Pattern = Pattern.compile("[a-zA-Z]+")
    val PASSENGER_NAME: Pattern = Pattern.compile("[a-zA-Z]+([ '-][a-zA-Z]+)*")
    val PASSPORT_NUMBER: Pattern = Pattern.compile("[a-zA-Z0-9]{5,20}")
    /** At least 8 characters with a lower case letter, an upper case letter and a digit. */
    val PASSWORD: Pattern = Pattern.compile("(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,}")
    val CVV_CVC3: Pattern = Pattern.compile("[0-9]{3}")
    val CVV_CVC4: Pattern = Pattern.compile("[0-9]{4}")
    val CREDIT_CARD_VI: Pattern = Pattern.compile("4[0-9]*")
    val CREDIT_CARD_MA: Pattern = Pattern.compile("(5[1-5]|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]*")
    val CREDIT_CARD_AX: Pattern = Pattern.compile("3[47][0-9]*")
    val CREDIT_CARD_DI: Pattern = Pattern.compile("3(0[0-5]|[689])[0-9]*")
    val CREDIT_CARD_DS: Pattern = Pattern.compile("6(011|5[0-9]{2}|4[4-9][0-9])[0-9]*")
    val CREDIT_CARD_JC: Pattern = Pattern.compile("35(2[89]|[3-8][0-9])[0-9]*")
    val CREDIT_CARD_MI: Pattern = Pattern.compile("(5018|5020|5038|5893|6304|6759|676[1-3])[0-9]*")
    val CREDIT_CARD_TP: Pattern = Pattern.compile("1[0-9]*")
    val CREDIT_CARD_MIR: Pattern = Pattern.compile("220[0-4][0-9]*")
}
