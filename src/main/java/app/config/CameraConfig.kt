/*
 * Picks the supported preview size nearest the screen by pixel count and writes it into the
 * camera. The application field must be set before initFromCamera, and initFromCamera must run
 * before applyParameters.
 */
package app.config

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.hardware.Camera
import android.view.WindowManager

/** The screen size and the preview size that the camera is set to, closest to the screen's. */
class CameraConfig {
    lateinit var application: Application
    var origin: Point? = null
    var screenResolution: Point? = null
    var previewResolution: Point? = null

    fun initFromCamera(camera: Camera) {
        val display = (application.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val screen = Point().also { display.getSize(it) }
        screenResolution = screen
        val sizes = camera.parameters.supportedPreviewSizes.orEmpty()
        // Only areas are compared. For a 1080x1920 screen, a 1920x1080 preview gives a difference
        // of 0 and beats 1280x720. An empty list falls back to the camera's current preview size.
        val best = sizes.minByOrNull { Math.abs(it.width * it.height - screen.x * screen.y) }
        previewResolution = best?.let { Point(it.width, it.height) } ?: camera.parameters.previewSize?.let { Point(it.width, it.height) }
    }

    fun applyParameters(camera: Camera) {
        val size = previewResolution ?: return
        val parameters = camera.parameters
        parameters.setPreviewSize(size.x, size.y)
        camera.parameters = parameters
    }
}
