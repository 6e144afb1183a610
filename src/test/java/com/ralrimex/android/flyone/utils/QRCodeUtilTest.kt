/*
 * Encodes a boarding-pass string as an Aztec bitmap through QRCodeUtil, redraws it as a screen
 * would and decodes it with ZXing's AztecReader to check the text survives unchanged. It also
 * expects null, not a bitmap, for a format that has no writer.
 */
package com.ralrimex.android.flyone.utils

import android.app.Application
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.aztec.AztecReader
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QRCodeUtilTest {

    @Test
    fun boardingPassAztecReadsBackItsBarcodeData() {
        val data = "M1DOE/JOHN            EABC123 KIVISTFO 0101 123Y012A0001 100"
        val bitmap = QRCodeUtil.encodeAsBitmap(data, BarcodeFormat.AZTEC)!!
        // As the screen shows it: each module scaled up, on a light quiet zone.
        val s = 3
        val m = 10 * s
        // Each module becomes an s × s block inside a margin of m pixels per side; a bitmap 20
        // pixels wide gives w = 20 × 3 + 2 × 30 = 120.
        val w = bitmap.width * s + 2 * m
        val h = bitmap.height * s + 2 * m
        // RGBLuminanceSource reads only the colour bits, so 0xFFFFFF counts as white even without
        // alpha.
        val pixels = IntArray(w * h) { 0xFFFFFF }
        for (y in 0 until bitmap.height * s) for (x in 0 until bitmap.width * s) {
            // Integer division by s maps every output pixel back to the module it enlarges.
            pixels[(y + m) * w + x + m] = bitmap.getPixel(x / s, y / s)
        }
        val read = AztecReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, h, pixels))))
        assertEquals(data, read.text)
    }

    @Test
    fun formatWithoutWriterGivesNoBitmap() {
        assertNull(QRCodeUtil.encodeAsBitmap("ABC", BarcodeFormat.MAXICODE))
    }
}
