package filtersscreen

/** The filters screen's view model. */
typealias FiltersViewModel = app.callbacks.FiltersViewModel
