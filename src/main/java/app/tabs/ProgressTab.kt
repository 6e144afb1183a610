package app.tabs

/** The back and forward tabs at the ends of a flow's progress view. */
enum class ProgressTab { BACK, FORWARD }
