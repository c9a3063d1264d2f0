package app.search

/**
 * The list of searches whose empty view offers to pick a locality (to start a search) or to refresh
 * the list: the searches list fragment.
 */
typealias LocalityFragment = app.filter.SearchesListFragment
