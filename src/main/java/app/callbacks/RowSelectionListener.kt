package app.callbacks

/** The filter rows' selection listener, built by [FiltersAdapter] with the widget kind, itself and the row. */
typealias RowSelectionListener = adapterlisteners.RadioRowCheckedListener
