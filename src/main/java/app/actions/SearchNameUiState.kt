package app.actions

/**
 * Same as UpdateSearchNameUiState.
 */
typealias SearchNameUiState = UpdateSearchNameUiState
