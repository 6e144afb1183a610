/*
 * Coordinates MRZ OCR between the scanner activity, its camera controller and a background decode
 * thread. Construction starts the preview, starts the worker, sets the shared state to CONTINUOUS
 * and arms the first one-shot preview frame. requestDecode waits until the worker's decoder
 * handler exists and then points the camera's preview callback at it. Results come back as
 * messages to handleMessage, which shows them and, while the state is still CONTINUOUS, arms
 * another frame, so there is one frame per finished decode. pauseContinuous and quitSynchronously2
 * end that loop by changing the state and removing queued messages, and quitSynchronously2 also
 * stops the preview and the worker's looper.
 */
package app.ocr

import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.Toast
import com.ralrimex.passportScan.mrz.MrzScannerActivity
import com.ralrimex.android.flyone.R
import ocr.OcrFailure
import ocr.OcrResult

/**
 * OCR coordinator handler. Starts the decode worker in its constructor. Owns the decode/display
 * state machine and the camera one-shot preview request.
 */
class CaptureHandler(private val activity: MrzScannerActivity) : Handler() {

    /**
     * Assigned in init before requestDecode runs, because requestDecode reads it to reach the
     * decoder handler.
     */
    private val decodeThread: OcrDecodeThread

    init {
        activity.cameraController.startPreview()
        // The activity's Tesseract API must already exist, or the !! throws before the worker is
        // created.
        val tess = activity.tessApi!!
        decodeThread = OcrDecodeThread(
            tess,
            activity.cameraController,
            this
        )
        decodeThread.start()
        // Set before the first request so the continuous result branches of handleMessage keep
        // arming new frames.
        state = ScanState.CONTINUOUS
        val ui = activity.binding
        ui.viewfinder.resultText = null
        ui.statusText.text = "MRZ: waiting for MRZ..."
        // This first request blocks the constructing thread on the worker's latch until the
        // decoder has been created.
        requestDecode()
    }


    /** Stops the preview and the decode thread and drops pending decode messages. */
    fun quitSynchronously2() {
        // Set first so a result message that still arrives does not arm another frame, since only
        // CONTINUOUS does.
        state = ScanState.DONE
        val cam = activity.cameraController
        // Uses the same lock as requestDecode, so the callback is never rewired halfway through an
        // arming step.
        synchronized(cam) {
            cam.focusHelper?.stop()
            cam.focusHelper = null
            if (cam.camera != null && cam.previewStarted) {
                cam.camera!!.stopPreview()
                // The callback is given a plain Handler with what 0, so a frame that is still
                // delivered no longer reaches the decoder as a decode request.
                cam.previewCallback.handler = Handler()
                cam.previewCallback.messageWhat = 0
                cam.previewStarted = false
            }
        }
        try {
            // Quitting the worker's looper lets Looper.loop in its run return; join then waits at
            // most 500 ms, and any exception is only logged.
            decodeThread.decoder?.looper?.quit()
            decodeThread.join(500L)
        } catch (e: InterruptedException) {
            Log.w("b", "Caught InterruptedException in quitSyncronously()", e)
        } catch (e: RuntimeException) {
            Log.w("b", "Caught RuntimeException in quitSyncronously()", e)
        } catch (e: Exception) {
            Log.w("b", "Caught unknown Exception in quitSynchronously()", e)
        }
        // Clears decode requests still queued on this handler after the worker has been told to
        // stop.
        removeMessages(R.id.ocr_continuous_decode)
        removeMessages(R.id.ocr_decode)
    }

    /** Queue a single one-shot preview decode. */
    fun requestDecode() {
        activity.cameraController.startPreview()
        val cam = activity.cameraController
        val decodeThread = decodeThread
        val h: Handler = try {
            // The first call waits until the worker counts the latch down; later calls pass at
            // once because the latch stays at zero.
            decodeThread.readyLatch.await()
            decodeThread.decoder!!
        } catch (e: InterruptedException) {
            // If interrupted, the decoder is read anyway, and the !! throws if the worker has not
            // created it yet.
            decodeThread.decoder!!
        }
        synchronized(cam) {
            // With no open camera or no running preview nothing is armed, and the continuous loop
            // stops until requestDecode is called again.
            if (cam.camera != null && cam.previewStarted) {
                cam.previewCallback.handler = h
                cam.previewCallback.messageWhat = R.id.ocr_continuous_decode
                // Android calls a one-shot preview callback for the next frame only, so each
                // request covers exactly one frame.
                cam.camera!!.setOneShotPreviewCallback(cam.previewCallback)
            }
        }
        activity.binding.viewfinder.invalidate()
    }

    /** Pauses continuous decoding and drops pending decode messages. */
    fun pauseContinuous() {
        Log.d("b", "Setting state to CONTINUOUS_PAUSED.")
        // Leaving CONTINUOUS means results that still arrive are shown but do not arm another
        // frame.
        state = ScanState.CONTINUOUS_PAUSED
        removeMessages(R.id.ocr_continuous_decode)
        removeMessages(R.id.ocr_decode)
        removeMessages(R.id.ocr_continuous_decode_failed)
        removeMessages(R.id.ocr_continuous_decode_succeeded)
    }

    override fun handleMessage(message: Message) {
        // A restart only takes effect after a one-shot success; in any other state the message is
        // ignored.
        if (message.what == R.id.restart_preview) {
            if (state == ScanState.SUCCESS) {
                state = ScanState.PREVIEW
                activity.binding.viewfinder.invalidate()
            }
        } else if (message.what == R.id.ocr_continuous_decode_failed) {
            // The decoder's shared busy flag is cleared on both continuous outcomes, before the
            // next frame is armed.
            OcrDecoder.decodeBusy = false
            try {
                // A null obj fails the non-null cast with NullPointerException and is only logged;
                // an object of another type is not caught.
                activity.showFailure(message.obj as OcrFailure)
            } catch (e: NullPointerException) {
                Log.w("b", "got bad OcrResultFailure", e)
            }
            // Arms the next frame only while still CONTINUOUS, so pause and quit end the loop
            // here.
            if (state == ScanState.CONTINUOUS) {
                requestDecode()
            }
        } else if (message.what == R.id.ocr_continuous_decode_succeeded) {
            OcrDecoder.decodeBusy = false
            try {
                activity.showResult(message.obj as OcrResult)
            } catch (e: NullPointerException) {
            }
            if (state == ScanState.CONTINUOUS) {
                requestDecode()
            }
        } else if (message.what == R.id.ocr_decode_succeeded) {
            // For the one-shot path, blank or whitespace-only text such as "  " counts as a
            // failure and leaves the overlay visible.
            state = ScanState.SUCCESS
            val result = message.obj as OcrResult
            activity.lastResult = result
            if (!result.text.isNullOrBlank()) {
                val uiSucc = activity.binding
                uiSucc.statusText.visibility = View.GONE
                uiSucc.hintText.visibility = View.GONE
                uiSucc.overlayLayout.visibility = View.GONE
                uiSucc.viewfinder.visibility = View.GONE
            } else {
                val toast = Toast.makeText(
                    activity,
                    "OCR failed. Please try again.",
                    0
                )
                toast.setGravity(48, 0, 0)
                toast.show()
            }
        } else if (message.what == R.id.ocr_decode_failed) {
            // A failed one-shot decode returns to PREVIEW, which restart_preview does not change.
            state = ScanState.PREVIEW
            Toast.makeText(
                activity.baseContext,
                "OCR failed. Please try again.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        /**
         * Kept in the companion object, so every CaptureHandler instance shares it; it is null
         * until the first handler is constructed.
         */
        private var state: ScanState? = null
    }
}
