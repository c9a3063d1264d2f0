package search2

/**
 * The detail line of a filter element, given like its name as a function of the filter state.
 */
typealias FilterDetail = Function1<*, *>
