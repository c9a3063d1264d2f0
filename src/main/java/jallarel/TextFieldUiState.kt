/*
 * Text field state: the current text and whether it shows an error.
 */
package jallarel

data class TextFieldUiState(
    val value: String,
    val isError: Boolean,
)
