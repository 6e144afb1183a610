package app.text

/** Splits a text into two lines at the space nearest its middle; the second is empty without one. */
object TextLines {
    @JvmStatic
    fun split(text: String): List<String> {
        val middle = text.length / 2
        val space = text.indices.filter { text[it] == ' ' }.minByOrNull { Math.abs(it - middle) }
            ?: return listOf(text, "")
        return listOf(text.substring(0, space), text.substring(space + 1))
    }
}
