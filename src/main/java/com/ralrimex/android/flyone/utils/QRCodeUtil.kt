/*
 * Turns a string into a barcode bitmap with ZXing, as PDF417 unless another format is passed. The
 * contents are encoded as ISO-8859-1 with a QR version hint. The resulting module matrix is copied
 * row by row into an ARGB pixel array, and the bitmap is built from that array. Encoding failures
 * return null instead of throwing.
 */
package com.ralrimex.android.flyone.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.nio.charset.StandardCharsets
import java.util.EnumMap

class QRCodeUtil {
    companion object {
        private const val WHITE = 0xF7F7FF
        /**
         * -0x1000000 is 0xFF000000 as a signed Int, which is opaque black in ARGB.
         */
        private const val BLACK = -0x1000000

        fun encodeAsBitmap(
            contents: String,
            format: BarcodeFormat = BarcodeFormat.PDF_417
        ): Bitmap? {
            lateinit var result: BitMatrix

            val hints: MutableMap<EncodeHintType, Any> =
                EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = StandardCharsets.ISO_8859_1.displayName()
            // Only the QR writer reads this hint; it fixes the symbol size, so QR contents too
            // long for it fail with WriterException and the method returns null.
            hints[EncodeHintType.QR_VERSION] = "10"
            try {
                // Width and height of 0 let the writer choose its own dimensions rather than
                // scaling to a target size.
                result = MultiFormatWriter().encode(
                    contents,
                    format,
                    0,
                    0,
                    hints
                )
            } catch (iae: IllegalArgumentException) {
                // Unsupported format
                return null
            } catch (we: WriterException) {
                // Contents cannot be encoded with the given hints
                return null
            }
            val w: Int = result.getWidth()
            val h: Int = result.getHeight()
            // Row-major layout: module (x, y) lands at y * w + x. With w = 100, (3, 2) goes to
            // index 203, which matches the stride of w given to setPixels.
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                val offset = y * w
                for (x in 0 until w) {
                    pixels[offset + x] = if (result.get(x, y)) BLACK else WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            return bitmap
        }
    }
}
