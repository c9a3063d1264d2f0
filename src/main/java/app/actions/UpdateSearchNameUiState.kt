/*
 * State of the search-name field: its text and its error flag.
 */
package app.actions

data class UpdateSearchNameUiState(
    val searchName: String,
    val hasError: Boolean
)
