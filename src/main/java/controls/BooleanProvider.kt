package controls

/**
 * The adapter that builds the cells of an expandable table.
 */
typealias BooleanProvider = app.adapters.BaseRowAdapter
