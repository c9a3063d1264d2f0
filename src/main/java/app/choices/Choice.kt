package app.choices

/** One option of a single-choice list: its value, the label shown, and whether it is the chosen one. */
data class Choice(val value: String, val label: String, val selected: Boolean = false)
