package app.ocr

/** States of the scan loop that CaptureHandler runs. */
enum class ScanState { PREVIEW, CONTINUOUS, CONTINUOUS_PAUSED, SUCCESS, DONE }
