package search.results

import ui.filters.ChipFilter

/** The chips shown above the results; same as [SelectionStrategy.filters]. */
val SelectionStrategy.chips: List<ChipFilter>
    get() = filters

/** The key of the filter a chip shows ([ChipFilter.id]), such as "ordina" for the sort. */
val ChipFilter.key: String
    get() = id
