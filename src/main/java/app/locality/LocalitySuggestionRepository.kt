package app.locality

/** The locality suggestions of the search screens: the project's [app.core.LocalitySuggestionRepo]. */
typealias LocalitySuggestionRepository = app.core.LocalitySuggestionRepo
