/*
 * Navigation action wrapping the filters result input for the all-filters destination.
 */
package app.navigation

import app.callbacks.FiltersResultInput

data class AllFiltersAction(
    val input: FiltersResultInput,
) : NavigationAction
