/*
 * Holds mutable preview and frame values for OCR with no logic of its own; callers set and read
 * the fields directly.
 */
package app.ocr

import android.graphics.Canvas
import android.graphics.Rect
import app.camera.DisplayOrientation

/**
 * Preview/OCR runtime state.
 */
class PreviewState {

    var previewSize: Rect? = null
    var cameraParams: Rect? = null
    /**
     * Reading this before assigning it throws UninitializedPropertyAccessException.
     */
    lateinit var canvas: Canvas
    var surfaceHolder: Any? = null
    var bitmap: Any? = null
    var pixelData: DisplayOrientation = DisplayOrientation.LEFT
    /**
     * Width and height stay 0 until a caller sets them.
     */
    var frameWidth = 0
    var frameHeight = 0
}
