package ocr

/** Recognised text that the viewfinder shows over the preview. */
class ResultText(val text: String)
