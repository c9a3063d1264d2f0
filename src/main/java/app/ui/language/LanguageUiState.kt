package app.ui.language

/**
 * State of the language screen: the language currently chosen for the app.
 */
data class LanguageUiState(@JvmField val language: String)
