package search.results

/**
 * The results bottom sheet is fully open.
 */
data object SheetExpanded
