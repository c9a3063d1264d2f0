/*
 * Carries the edited search's creation timestamp; the date is null until the first state arrives.
 */
package app.search.alerts

import java.util.Date

data class CreationDateUiState(
    val date: Date?,
)
