/*
 * Receives camera preview frames and, when a handler and preview resolution are both set, posts
 * one message carrying the frame's width, height and bytes. It then clears the handler, so later
 * frames are only logged until a new one is assigned.
 */
package app.camera

import android.hardware.Camera
import android.os.Handler
import android.util.Log

import app.config.CameraConfig

class PreviewFrameForwarder(private val settings: CameraConfig)
		: Camera.PreviewCallback {

	var handler: Handler? = null
	var messageWhat: Int = 0

	override fun onPreviewFrame(data: ByteArray, camera: Camera) {
		val resolution = settings.previewResolution
		val localHandler = handler
		if (resolution != null && localHandler != null) {
			val message = localHandler.obtainMessage(
					messageWhat,
					/*arg1 = */resolution.x,
					/*arg2 = */resolution.y,
					/*obj  = */data)
			message.sendToTarget()
			handler = null
		} else {
			Log.d("d",
			      "Got preview callback, but no handler or resolution available")
		}
	}
}
