/*
 * Holds the chosen error type, null until one is picked, and whether the missing-type error shows.
 */
package ad.report.errors

import app.dto.ErrorType

data class ErrorTypeUiState(
    val selectedType: ErrorType?,
    val isError: Boolean,
)
