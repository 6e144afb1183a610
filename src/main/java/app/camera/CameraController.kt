/*
 * Opens the device camera, starts its preview, and turns preview frames into rotated greyscale
 * bitmaps of a viewfinder region. openCamera runs before startPreview, which only acts once a
 * camera is set. getFramingRect picks a screen rectangle from the current DisplayOrientation.
 * getPreviewCropRect scales that rectangle into preview-frame coordinates, and cropToBitmap reads
 * that region from the frame bytes. getRotation turns sensorOrientation degrees into an
 * orientation and sets rotationChanged, which makes both cached rectangles rebuild. The settings
 * object is shared with previewCallback, which reads its preview resolution.
 */
package app.camera

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import android.os.Build
import android.view.SurfaceHolder

import app.config.CameraConfig

import app.ui.ViewfinderGeometry

import java.io.IOException

class CameraController(private val application: Application) {

	var camera: Camera? = null
	private val settings = CameraConfig()

	/**
	 * Makes initFromCamera run only on the first openCamera call, while applyParameters runs on
	 * every call.
	 */
	private var parametersSet = false
	var previewStarted = false
	/**
	 * Set in openCamera from a device model check; when true, cropToBitmap mirrors the crop region
	 * and flips the bitmap.
	 */
	private var flipHorizontal: Boolean = false

	private var rotation = DisplayOrientation.UP
	/**
	 * Starts true so the first rectangle lookups always build their values.
	 */
	private var rotationChanged = true
	private var framingRect: Rect? = null
	private var previewCropRect: Rect? = null

	val previewCallback = PreviewFrameForwarder(settings)

	var focusHelper: AutoFocusManager? = null
	/**
	 * Degrees read by getRotation; values in the gaps between its ranges, such as 45, keep the
	 * previous orientation.
	 */
	var sensorOrientation: Int = 0

	init {
		settings.application = application
		settings.origin = Point(0, 0)
	}

	@Throws(IOException::class)
	@Synchronized
	fun openCamera(holder: SurfaceHolder) {
		var theCamera = this.camera
		if (theCamera == null) {
			// Camera.open returns null when there is no back-facing camera, which becomes an
			// IOException here.
			theCamera = Camera.open() ?: throw IOException()
			this.camera = theCamera
		}
		val camera = this.camera!!
		camera.setPreviewDisplay(holder)
		if (!parametersSet) {
			parametersSet = true
			settings.initFromCamera(theCamera)
		}

		settings.applyParameters(theCamera)
		flipHorizontal = Build.MODEL == "Nexus 5X"
	}

	@Synchronized
	fun startPreview() {
		val theCamera = this.camera
		if (theCamera != null && !previewStarted) {
			theCamera.startPreview()
			previewStarted = true
			// A new AutoFocusManager is created each time the preview starts.
			focusHelper = AutoFocusManager(application, theCamera)
		}
	}

	/**
	 * Reads one byte per pixel, row-major, with row stride imageWidth; when mirroring applies,
	 * rows of the crop region in data are reversed in place, so the caller's array changes.
	 */
	fun cropToBitmap(
			data: ByteArray,
			imageWidth: Int,
			imageHeight: Int
	): Bitmap? {

		val cropRect       = getPreviewCropRect() ?: return null
		var cropLeft       = cropRect.left
		var cropTop        = cropRect.top
		val cropWidth      = cropRect.width()
		val cropHeight     = cropRect.height()
		val needsMirroring = flipHorizontal
		val rotation       = getRotation()

		// Only the right and bottom edges are checked; a failure throws IllegalArgumentException.
		require(!(cropLeft + cropWidth > imageWidth || cropTop + cropHeight > imageHeight)) { "Crop rectangle does not fit within image data." }

		// Apply the left-right mirroring we need on the Nexus 5X.
		if (needsMirroring) {
			if (rotation == DisplayOrientation.RIGHT || rotation == DisplayOrientation.LEFT) {
				// Reflects the crop band across the frame, e.g. imageHeight 480, cropTop 100,
				// cropHeight 80 gives cropTop 300.
				cropTop = imageHeight - (cropTop + cropHeight)
			} else {
				cropLeft = imageWidth - (cropLeft + cropWidth)
			}

			var pixel = cropTop * imageWidth + cropLeft
			// Reverses each crop row by swapping bytes from both ends toward the middle; with
			// cropWidth 5 it swaps 0↔4 and 1↔3, leaving 2.
			for (y in 0 until cropHeight) {
				var left = pixel
				var right = pixel + cropWidth - 1
				val middle = pixel + cropWidth / 2
				while (left < middle) {
					val tmp = data[left]
					data[left] = data[right]
					data[right] = tmp
					left++
					right--
				}
				pixel += imageWidth
			}
		}

		var pixel = cropTop * imageWidth + cropLeft

		val pixels = IntArray(cropWidth * cropHeight)

		for (y in 0 until cropHeight) {

			for (x in 0 until cropWidth) {
				val grey = data[pixel + x].toInt() and 0xFF
				// Copies the byte into red, green and blue with full alpha, e.g. 0x80 becomes
				// 0xFF808080.
				val colour = -0x1000000 or grey * 0x00010101
				pixels[y * cropWidth + x] = colour
			}
			pixel += imageWidth
		}

		var result = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888)
		result.setPixels(pixels, 0, cropWidth, 0, 0, cropWidth, cropHeight)

		// Flip the bitmap vertically on the Nexus 5X.
		if (needsMirroring) {
			val matrix = Matrix()
			matrix.preScale(1f, -1f)
			result = Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, false)
		}

		// UP turns the bitmap 90°, swapping its width and height; RIGHT returns it unrotated.
		return when (getRotation()) {
			DisplayOrientation.UP -> {
				val matrix = Matrix()
				matrix.postRotate(90f)
				Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, true)
			}
			DisplayOrientation.DOWN -> {
				val matrix = Matrix()
				matrix.postRotate(180f)
				Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, true)
			}
			DisplayOrientation.LEFT -> {
				val matrix = Matrix()
				matrix.postRotate(270f)
				Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, true)
			}
			DisplayOrientation.RIGHT -> result
		}
	}

	@Synchronized
	fun getFramingRect(): Rect? {
		if (framingRect == null || rotationChanged) {
			if (this.camera == null) return null
			val display = settings.screenResolution ?: return null

			val width  = display.x
			val height = display.y

			val screenRect = when (getRotation()) {
				DisplayOrientation.UP   -> {
					// Full height minus 100, centred vertically: with height 1920, top 50 and
					// bottom 1870, in a 180-pixel-wide column.
					val smallHeight = height - 100
					val leftOffset = width - ViewfinderGeometry.edgeOffset(width, 180)
					val topOffset  = (height - smallHeight) / 2
					Rect(
							leftOffset,
							topOffset,
							leftOffset + 180,
							smallHeight + topOffset
					)
				}
				DisplayOrientation.RIGHT -> {
					val smallWidth  = width - 100
					val leftOffset = (width - smallWidth) / 2
					Rect(
							leftOffset,
							height - 380,
							smallWidth + leftOffset,
							height - 200
					)
				}
				DisplayOrientation.DOWN  -> {
					val smallWidth  = width - 100
					val leftOffset = (width - smallWidth) / 2
					Rect(
							leftOffset,
							200,
							leftOffset + smallWidth,
							380
					)
				}
				DisplayOrientation.LEFT  -> {
					val smallHeight = height - 100
					// Same column shape as UP, offset from the left edge instead of the right.
					val leftOffset = ViewfinderGeometry.edgeOffset(width, 180)
					val topOffset  = (height - smallHeight) / 2
					Rect(
							leftOffset,
							topOffset,
							leftOffset + 180,
							smallHeight + topOffset
					)
				}
			}

			framingRect = screenRect

		}
		return framingRect
	}

	@Synchronized
	fun getPreviewCropRect(): Rect? {
		if (previewCropRect == null || rotationChanged) {
			val cropRect = Rect(getFramingRect())
			val previewSize = settings.previewResolution
			val displaySize = settings.screenResolution

			if (previewSize != null && displaySize != null) {

				// Multiplying before dividing keeps integer precision: left 540, preview width
				// 1280, display width 1080 gives 640.
				cropRect.left   = cropRect.left   * previewSize.x / displaySize.x
				cropRect.right  = cropRect.right  * previewSize.x  / displaySize.x
				cropRect.top    = cropRect.top    * previewSize.y  / displaySize.y
				cropRect.bottom = cropRect.bottom * previewSize.y  / displaySize.y
				// Stored only when both resolutions are known; otherwise the previous value,
				// possibly null, is returned.
				previewCropRect = cropRect
			}
		}
		return previewCropRect
	}

	fun getRotation(): DisplayOrientation {
		val orientation = this.sensorOrientation
		val newValue = when (orientation) {
			in  0..40  -> DisplayOrientation.UP
			in 50..130 -> DisplayOrientation.RIGHT
			in 140..220 -> DisplayOrientation.DOWN
			in 230..310 -> DisplayOrientation.LEFT
			in 320..359 -> DisplayOrientation.UP
			else -> rotation
		}

		// Any orientation change flags both cached rectangles for rebuilding.
		if (newValue != rotation) {
			rotationChanged = true
			rotation = newValue
		}
		return rotation
	}
}
