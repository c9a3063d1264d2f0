/*
 * Carries a date label string and is typed as a FiltersListState.
 */
package chat

data class DateSeparator(
    val date: String
) : FiltersListState
