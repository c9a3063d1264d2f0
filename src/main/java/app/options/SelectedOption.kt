package app.options

/** The option picked in a bottom panel list: its [key] and the [label] the list showed for it. */
data class SelectedOption(val key: String, val label: String)
