package app.tabs

/** A tab of the saved items screen, as the saved searches list reads the tabs argument. */
typealias SearchesFilter = app.listing.state.AdInfo

/** The saved searches tab, carrying the searches filter it opens with. */
typealias SearchesTab = app.listing.state.Searches
