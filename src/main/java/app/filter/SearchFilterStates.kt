package app.filter

import ui.filters.ChipFilter

/** The filter chips state, under the name the saved-searches list renders. */
typealias FiltersUiEvent = FiltersState

/** The filter chips state, under the name the list view model reads. */
typealias AdImpressionSource = FiltersState

/** No filter chips: the user is signed out, the list has no filters or none is left. */
object NoFilters : FiltersState {
    override fun toString(): String = "NoFilters"
}

/** No filter chips, as the saved-searches list hides them. */
typealias HiddenFilters = NoFilters

/** No filter chips, as the list view model starts. */
typealias NoSearchFilters = NoFilters

/** The filter chips above the saved-searches list, as the page loader builds them; exactly one of them is checked. */
internal typealias FilterData = VisibleFilters

/** The chips, as the page loader reads them. */
internal val VisibleFilters.data: List<ChipFilter>
    get() = filters

/** The filter chips, as the list view model matches them. */
internal typealias ButtonSizes = FilterData

/** The id of a filter chip, as the searches list keys its filters ("all", "active_search", ...). */
internal val ChipFilter.key: String
    get() = id

/** Whether a filter chip is the selected one. */
internal val ChipFilter.isSelected: Boolean
    get() = isChecked
