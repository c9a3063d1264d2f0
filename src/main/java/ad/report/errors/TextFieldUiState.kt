/*
 * Holds a form field's text together with whether that field shows an error.
 */
package ad.report.errors

data class TextFieldUiState(
    val value: String,
    val isError: Boolean,
)
