package model

/** The text typed in a form field, with whether it failed validation. */
data class TextInput(
    val text: String = "",
    val isError: Boolean = false,
)
