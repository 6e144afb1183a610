package app.payment

import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.pritarel.tma.base.models.utils.TMAPatterns
import java.util.regex.Pattern

/*
 *      Accepted card types and lengths
 *      "AX": American Express ( 15 length )
 *      "DI": Diners Club ( 14 - 19 length )
 *      "TP": UATP ( 15 length )
 *      "DS": Discover ( 16 length )
 *      "JC": JCB ( 16 length )
 *      "MA": MasterCard ( 16 length )
 *      "MI": Maestro ( 12 - 19 length )
 *      "VI": VISA ( 16 length )
 *      "MIR": MIR ( 16 length )
 *      Humo and Uzcard are recognized by their BIN prefix.
 */
public abstract class CardValidator {

    companion object{

        @JvmStatic
        fun detectCardType(txt: String): PaymentMethodCode? =
            when {
                TMAPatterns.CREDIT_CARD_VI.matcher(txt).matches() -> PaymentMethodCode.VISA
                TMAPatterns.CREDIT_CARD_TP.matcher(txt).matches() -> PaymentMethodCode.UATP
                TMAPatterns.CREDIT_CARD_MIR.matcher(txt).matches() -> PaymentMethodCode.MIR
                TMAPatterns.CREDIT_CARD_MA.matcher(txt).matches() -> PaymentMethodCode.MASTER
                TMAPatterns.CREDIT_CARD_DI.matcher(txt).matches() -> PaymentMethodCode.DINERS
                TMAPatterns.CREDIT_CARD_DS.matcher(txt).matches() -> PaymentMethodCode.DISCOVER
                TMAPatterns.CREDIT_CARD_JC.matcher(txt).matches() -> PaymentMethodCode.JCB
                TMAPatterns.CREDIT_CARD_MI.matcher(txt).matches() -> PaymentMethodCode.MAESTRO
                TMAPatterns.CREDIT_CARD_AX.matcher(txt).matches() -> PaymentMethodCode.AMEX

                else -> null
            }

        /**
         * Returns a detected regional card brand (Humo / Uzcard), or null
         * if no BIN from any regional list matches the given card number.
         * Spaces in the card number are ignored.
         */
        @JvmStatic
        fun detectRegionalCard(cardNumber: String): PaymentMethodCode? {
            // Only spaces are removed. Dashes or other separators stay and will break the prefix
            // match.
            val normalized = cardNumber.replace(" ", "")

            // Humo is checked first, so a number whose prefix is in both lists is reported as
            // Humo.
            if (HumoBins.humoBin.any { prefix -> normalized.startsWith(prefix) }) {
                return PaymentMethodCode.HUMO
            }
            if (UzcardBins.uzcardBin.any { prefix -> normalized.startsWith(prefix) }) {
                return PaymentMethodCode.UZCARD
            }
            return null
        }

        @JvmStatic
        fun isValidCardNumber(cardNumber: String): Boolean {
            // Drops everything except digits and x/X. The loop below then drops x/X too. For
            // example, "4111 1111-1111 1111" becomes "4111111111111111".
            val pattern = Pattern.compile("[^xX0-9]")
            val matcher = pattern.matcher(cardNumber)
            var number: String = matcher.replaceAll("")

            val cardNum: StringBuffer = StringBuffer()
            for (i in 0..number.length - 1) {
                val tmpCh = number.get(i)
                if (Character.isDigit(tmpCh)) {
                    cardNum.append(tmpCh)
                }
            }
            number = cardNum.toString()

            // Diners accepts 14 to 19 digits and Maestro 12 to 19. Regional BIN matches pass with
            // any length.
            if (TMAPatterns.CREDIT_CARD_VI.matcher(number).matches() && number.length == 16
                || TMAPatterns.CREDIT_CARD_TP.matcher(number).matches() && number.length == 15
                || TMAPatterns.CREDIT_CARD_MA.matcher(number).matches() && number.length == 16
                || ((TMAPatterns.CREDIT_CARD_DI.matcher(number).matches() && number.length > 13) && number.length < 20)
                || TMAPatterns.CREDIT_CARD_JC.matcher(number).matches() && number.length == 16
                || TMAPatterns.CREDIT_CARD_DS.matcher(number).matches() && number.length == 16
                || ((TMAPatterns.CREDIT_CARD_MI.matcher(number).matches() && number.length > 11 && number.length < 20))
                || TMAPatterns.CREDIT_CARD_AX.matcher(number).matches() && number.length == 15
                || TMAPatterns.CREDIT_CARD_MIR.matcher(number).matches() && number.length == 16
                || detectRegionalCard(number) != null
            ) {
                // Luhn checksum, starting from the rightmost digit
                var total = 0
                // every second digit is doubled
                var double = false
                // For example, 4111111111111111 has doubled digits 1,1,1,1,1,1,1,4 that give 22,
                // plus 8 from the others, for a total of 30, so it is valid.
                for (i: Int in number.length-1 downTo 0) {
                    val digit = number.substring(i, (i + 1)).toInt()
                    var amount = digit
                    if(double) {
                        amount *= 2
                        // a two-digit result is replaced by the sum of its digits
                        if(amount > 9) {
                            // For example, 7 doubled is 14, which becomes 5 (1 + 4).
                            amount -= 9
                        }
                    }
                    total += amount
                    double = !double
                }
                // valid when the sum is a multiple of 10
                if(total % 10 == 0) return true
            }

            // Reached both when no card type matches and when the checksum fails.
            return false
        }
    }
}
