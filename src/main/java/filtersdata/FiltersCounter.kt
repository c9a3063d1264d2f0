package filtersdata

/** The filters screen's route source: maps each filter to the picker that edits it. */
typealias FiltersCounter = app.search.filters.FilterRouteMapper
