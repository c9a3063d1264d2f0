package app.ui

/**
 * An option as listed: its key and its label, null when it has none.
 */
data class OptionItem(val key: String, val label: String?)
