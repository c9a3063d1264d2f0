package controls

/** The adapter that builds the cells of an expandable table; same as [BooleanProvider]. */
typealias ExpandableAdapter = app.adapters.BaseRowAdapter
