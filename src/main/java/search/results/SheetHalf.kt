package search.results

/**
 * The results bottom sheet is half open.
 */
data object SheetHalf
