package app.ui.model2

/** The state of a screen showing its content as loaded, with nothing in progress or failed. */
object DefaultUiState
