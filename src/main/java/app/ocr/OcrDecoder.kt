package app.ocr

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import app.camera.CameraController
import com.googlecode.tesseract.android.TessBaseAPI
import com.ralrimex.android.flyone.R
import ocr.OcrFailure
import ocr.OcrResult

/**
 * Runs on the decode thread: crops a preview frame to the MRZ strip, reads it with the engine and
 * reports an OcrResult or an OcrFailure back to the CaptureHandler.
 */
class OcrDecoder(
    private val tessBaseAPI: TessBaseAPI,
    private val cameraManager: CameraController,
    private val captureHandler: CaptureHandler,
) : Handler() {

    override fun handleMessage(message: Message) {
        when (message.what) {
            R.id.ocr_continuous_decode -> if (!decodeBusy) {
                decodeBusy = true
                decode(message, R.id.ocr_continuous_decode_succeeded, R.id.ocr_continuous_decode_failed)
            }
            R.id.ocr_decode -> decode(message, R.id.ocr_decode_succeeded, R.id.ocr_decode_failed)
        }
    }

    private fun decode(message: Message, succeeded: Int, failed: Int) {
        val start = SystemClock.uptimeMillis()
        val bitmap = try {
            cameraManager.cropToBitmap(message.obj as ByteArray, message.arg1, message.arg2)
        } catch (e: IllegalArgumentException) {
            null
        }
        val text = bitmap?.let {
            tessBaseAPI.setImage(it)
            tessBaseAPI.getUTF8Text()
        }
        val time = SystemClock.uptimeMillis() - start
        val reply = if (text.isNullOrBlank()) OcrFailure(time) else OcrResult(text, bitmap, time)
        Message.obtain(captureHandler, if (text.isNullOrBlank()) failed else succeeded, reply).sendToTarget()
    }

    companion object {
        /** Set while a continuous frame is decoded; CaptureHandler clears it when the reply arrives. */
        @Volatile
        @JvmStatic
        var decodeBusy = false
    }
}
