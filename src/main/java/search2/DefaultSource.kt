package search2

/**
 * A filter's value source keyed by a single string: kind 0 gives the string as a one-element list,
 * kind 1 gives it bare (see [SearchFilterAction]).
 */
typealias DefaultSource = SearchFilterAction
