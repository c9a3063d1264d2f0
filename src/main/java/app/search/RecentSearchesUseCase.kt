package app.search

/** The recent searches of the locality screens, under the name the locality factories use. */
typealias RecentSearchesUseCase = app.locality.flow.RecentSearchesUseCase
