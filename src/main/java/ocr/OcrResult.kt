package ocr

import android.graphics.Bitmap

/** Text that the engine read from one preview frame, with the frame it read it from. */
class OcrResult(val text: String?, val bitmap: Bitmap?, val recognitionTimeRequired: Long)
