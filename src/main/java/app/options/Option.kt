package app.options

/**
 * An option of a filter as the web service sends it: its key and its label.
 */
data class Option(val key: String, val label: String)
