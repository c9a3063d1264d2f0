package search2

/** An item a filter offers, under the name the filter state code (and its printed form) gives it. */
typealias FilterElement = SearchFilterElement
