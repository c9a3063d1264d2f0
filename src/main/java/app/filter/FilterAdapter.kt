package app.filter

/** The card a saved search is shown in by the searches list; same as [RecentSearchView]. */
typealias FilterAdapter = RecentSearchView
