package locality

/** The locality search view model, as the combine lambdas name it. */
typealias LocalitySearchViewModel = app.locality.flow.LocalitySearchViewModel
