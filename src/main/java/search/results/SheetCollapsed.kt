package search.results

/**
 * The results bottom sheet is collapsed.
 */
data object SheetCollapsed
