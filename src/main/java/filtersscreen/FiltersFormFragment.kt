package filtersscreen

/** The filter form's selection screen, whose chosen values are applied to the filters' form. */
typealias FiltersFormFragment = app.callbacks.ExpandableSelectionFragment
