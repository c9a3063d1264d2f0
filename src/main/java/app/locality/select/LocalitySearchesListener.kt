package app.locality.select

/** The listener of the locality search rows, under the name the suggestion click handler uses. */
internal typealias LocalitySearchesListener = app.locality.flow.SearchResultListener
