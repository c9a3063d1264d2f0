/*
 * Search name text paired with whether the name field shows an error.
 */
package app.savesearch

data class SaveSearchNameUiState(
    val searchName: String,
    val hasError: Boolean,
)
