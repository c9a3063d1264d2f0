package app.listeners

/** The filter rows' selection listener, under the package the filters adapter imports it from. */
typealias RowSelectionListener = adapterlisteners.RadioRowCheckedListener
