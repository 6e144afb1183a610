package app.list

/**
 * One row of a list: its text, the tag that tells what the row opens, an optional second line and
 * how many lines the text may take.
 */
data class ComposeListContent(
    val text: String? = null,
    val tag: String? = null,
    val subText: String? = null,
    val maxLines: Int = Int.MAX_VALUE,
)
