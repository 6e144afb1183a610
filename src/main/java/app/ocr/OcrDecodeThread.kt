package app.ocr

import android.os.Looper
import app.camera.CameraController
import com.googlecode.tesseract.android.TessBaseAPI
import java.util.concurrent.CountDownLatch

/**
 * Background OCR decode thread.
 */
class OcrDecodeThread(
    private val tessBaseAPI: TessBaseAPI,
    private val cameraManager: CameraController,
    private val handler: CaptureHandler,        // passed through to OcrDecoder
) : Thread() {

    /**
     * Written on this thread; other threads should read it only after readyLatch.await, whose
     * countDown makes the write visible.
     */
    var decoder: OcrDecoder? = null
    /** Counted down once the worker has created its [decoder]. */
    val readyLatch = CountDownLatch(1)

    override fun run() {
        // Prepare a Looper for this thread so the OcrDecoder can create a Handler bound to us.
        // The latch lets the CaptureHandler wait until the decoder exists before requesting a decode.
        Looper.prepare()
        decoder = OcrDecoder(tessBaseAPI, cameraManager, handler)
        readyLatch.countDown()
        // Does not return until this looper is quit.
        Looper.loop()   // dispatches decode requests posted by the handler
    }
}
