package app.analytics.event

/** A page of search results shown, as the "Listings Shown" event reports it. */
typealias SearchResultsEvent = app.search4.SearchResults
