package filtersdata

/** The filters screen's repository of filter rows: the mapper that builds the rows from the form. */
typealias FiltersRepository = app.search.filters.FilterItemMapper
