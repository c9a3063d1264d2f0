/*
 * Filter state holding the chip filters shown to the user.
 */
package app.filter

internal data class VisibleFilters(
    internal val filters: List<ui.filters.ChipFilter>,
) : FiltersState
