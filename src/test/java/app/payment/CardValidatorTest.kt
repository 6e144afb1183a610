package app.payment

import com.pritarel.tma.base.models.payment.PaymentMethodCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CardValidatorTest {

    @Test
    fun acceptsBrandNumbersOfTheirLengthWithAValidChecksum() {
        // Separators are dropped before the checks.
        assertTrue(CardValidator.isValidCardNumber("4111 1111-1111 1111"))
        assertTrue(CardValidator.isValidCardNumber("378282246310005"))
        assertTrue(CardValidator.isValidCardNumber("2200123456789019"))
        // A wrong last digit fails the Luhn checksum.
        assertFalse(CardValidator.isValidCardNumber("4111111111111112"))
        // A 13-digit Visa number passes Luhn but Visa takes 16 digits.
        assertFalse(CardValidator.isValidCardNumber("4222222222222"))
        assertFalse(CardValidator.isValidCardNumber(""))
    }

    @Test
    fun regionalCardsAreKnownByTheirBin() {
        assertEquals(PaymentMethodCode.HUMO, CardValidator.detectRegionalCard("9860 1234 5678 9015"))
        assertEquals(PaymentMethodCode.UZCARD, CardValidator.detectRegionalCard("8600123456789012"))
        // Only spaces are ignored: a dash breaks the prefix.
        assertNull(CardValidator.detectRegionalCard("98-60123456789015"))
        assertNull(CardValidator.detectRegionalCard("4111111111111111"))
        // A regional number needs no brand pattern, only its checksum.
        assertTrue(CardValidator.isValidCardNumber("9860123456789015"))
        assertFalse(CardValidator.isValidCardNumber("9860123456789016"))
    }

    @Test
    fun brandIsDetectedFromThePrefixWhileTyping() {
        assertEquals(PaymentMethodCode.VISA, CardValidator.detectCardType("4111"))
        assertEquals(PaymentMethodCode.MIR, CardValidator.detectCardType("2200"))
        assertEquals(PaymentMethodCode.MASTER, CardValidator.detectCardType("2221"))
        assertEquals(PaymentMethodCode.AMEX, CardValidator.detectCardType("37"))
        assertNull(CardValidator.detectCardType("9"))
    }
}
