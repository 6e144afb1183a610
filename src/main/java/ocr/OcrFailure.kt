package ocr

/** A preview frame in which the engine read no text. */
class OcrFailure(val timeRequired: Long)
