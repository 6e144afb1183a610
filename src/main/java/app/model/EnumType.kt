package app.model

/** A typed code; type 1 marks the codes that the content and country lists offer. */
enum class EnumType(val type: Int, val code: String?) {
    UNDEFINED(0, null)
}
