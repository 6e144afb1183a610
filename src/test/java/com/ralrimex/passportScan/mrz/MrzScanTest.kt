/*
 * Tests machine-readable-zone reading in two ways. MrzScannerActivity is handed an OcrResult and
 * expected to finish with a Passport in its result intent. MrzRecord.parse is called directly,
 * wrapped in Passport. The samples are a two-line passport of 44 characters a line and a
 * three-line identity card of 30; variants cover noisy OCR text, a nationality unlike the issuing
 * state, broken check digits and text with no zone.
 */
package com.ralrimex.passportScan.mrz

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.app.Activity
import ocr.OcrResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import travel.document.Passport

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MrzScanTest {
    @get:Rule val leave = LeaveScreens()

    /**
     * Check digits use the 7-3-1 weighting with letters from 10 up: for L898902C3 (L is 21, C is
     * 12) the weighted sum is 316, so the digit after it is 6.
     */
    private val passportMrz = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\n" +
        "L898902C36UTO7408122F1204159ZE184226B<<<<<10"
    private val idCardMrz = "I<UTOD231458907<<<<<<<<<<<<<<<\n" +
        "7408122F1204159UTO<<<<<<<<<<<6\n" +
        "ERIKSSON<<ANNA<MARIA<<<<<<<<<<"

    @Test
    fun scannedPassportComesBackAsPassportFields() {
        val activity = Robolectric.buildActivity(MrzScannerActivity::class.java).setup().get()

        // OCR text around the MRZ, with stray spaces, does not stop the parse.
        activity.showResult(OcrResult("UTOPIA PASSPORT\n" + passportMrz.replace("ZE1", "ZE 1"), null, 0))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val passport = shadowOf(activity).resultIntent.getParcelableExtra<Passport>("MRZ_RESULT_CODE")!!
        assertEquals("L898902C3", passport.documentNumber)
        assertEquals("ERIKSSON", passport.primaryIdentifier)
        assertEquals("UTO", passport.issuingState)
        assertEquals("740812", passport.dateOfBirth)
        assertEquals("120415", passport.dateOfExpiry)
        assertEquals("F", passport.gender)
        assertEquals("ZE184226B", passport.personalNumber)
        assertTrue(passport.toString().contains("Name: ANNA MARIA ERIKSSON"))
    }

    @Test
    fun nationalityIsTheHoldersNotTheIssuingStates() {
        // Utopia's passport for a German national; no check digit covers the nationality.
        val passport = Passport(MrzRecord.parse(passportMrz.replace("C36UTO", "C36D<<")))

        // The nationality field now reads D<< and is expected back as D with its filler signs
        // dropped, while the issuing state still comes from the first line.
        assertEquals("UTO", passport.issuingState)
        assertEquals("D", passport.nationality)
    }

    @Test
    fun identityCardIsReadFromItsThreeLines() {
        val card = Passport(MrzRecord.parse(idCardMrz))

        assertEquals("D23145890", card.documentNumber)
        assertEquals("ERIKSSON", card.primaryIdentifier)
        // Unlike the name in Passport.toString, the given names are expected raw, filler signs
        // kept.
        assertEquals("ANNA<MARIA<<<<<<<<<<", card.secondaryIdentifier)
        assertEquals("740812", card.dateOfBirth)
        assertEquals("120415", card.dateOfExpiry)
        // The first card line holds D23145890 and its check digit 7, then only filler signs, so
        // the personal number is expected empty.
        assertEquals("", card.personalNumber)
    }

    @Test
    fun misreadCheckDigitsRejectTheFrame() {
        // A wrong document number check digit, and a wrong composite check digit.
        assertNull(MrzRecord.parse(passportMrz.replace("C36UTO", "C37UTO")))
        assertNull(MrzRecord.parse(idCardMrz.replace("<<<<<<6", "<<<<<<5")))
        assertNull(MrzRecord.parse("no machine readable zone here"))

        val activity = Robolectric.buildActivity(MrzScannerActivity::class.java).setup().get()
        // The birth date 740812 weighs to 7×7 + 4×3 + 0 + 8×7 + 1×3 + 2×1 = 122, so its check
        // digit is 2; with 3 the frame must be rejected and the activity stays open.
        activity.showResult(OcrResult(passportMrz.replace("7408122F", "7408123F"), null, 0))
        assertTrue(!activity.isFinishing)
    }
}
