package app.ocr

import android.graphics.Canvas
import java.io.Serializable

/**
 * Preview/OCR runtime state.
 */
class PreviewState {

    var previewSize: Any? = null
    var cameraParams: Any? = null
    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var canvas: Canvas
    var surfaceHolder: Any? = null
    var bitmap: Any? = null
    var pixelData: Serializable? = null
    /**
     * Zero until a frame size is set.
     */
    var frameWidth = 0
    var frameHeight = 0
}
