package ad.report.errors

/**
 * Same as TextFieldUiState, for the email field.
 */
typealias EmailValidationStatus = TextFieldUiState
