package search2

/** The view type of a search filter; same as [FilterViewType]. */
typealias FilterType = FilterViewType
