/*
 * Keeps the camera refocusing. The constructor starts one autofocus, and each finished attempt,
 * successful or not, posts the next one 2000 ms later on the main looper until stop() ends the
 * loop.
 */
package app.camera

import android.content.Context
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.Log

/** Focuses the camera again every two seconds while the preview runs, until stop(). */
class AutoFocusManager(context: Context, private val camera: Camera) : Camera.AutoFocusCallback {

    private val handler = Handler(Looper.getMainLooper())
    private var stopped = false

    init {
        focus()
    }

    private fun focus() {
        // A callback that arrives after stop() still posts, so this check is what ends the loop.
        if (stopped) return
        try {
            camera.autoFocus(this)
        } catch (e: RuntimeException) {
            // A call that throws is logged and posts no follow-up.
            Log.w("AutoFocusManager", "autoFocus failed", e)
        }
    }

    override fun onAutoFocus(success: Boolean, camera: Camera) {
        handler.postDelayed(::focus, 2000L)
    }

    fun stop() {
        stopped = true
        handler.removeCallbacksAndMessages(null)
        try {
            camera.cancelAutoFocus()
        } catch (e: RuntimeException) {
            Log.w("AutoFocusManager", "cancelAutoFocus failed", e)
        }
    }
}
