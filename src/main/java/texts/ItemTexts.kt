package texts

/** The texts of a settings row: its title and, where it has one, the current value. */
data class ItemTexts(val title: String, val value: String? = null)
