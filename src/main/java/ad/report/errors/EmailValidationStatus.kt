package ad.report.errors

/**
 * The state of the email field: its text, empty when there is none, and whether it failed
 * validation.
 */
fun EmailValidationStatus(text: String?, isError: Boolean): TextFieldUiState =
    TextFieldUiState(text.orEmpty(), isError)
