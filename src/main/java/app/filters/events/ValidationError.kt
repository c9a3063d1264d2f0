package app.filters.events

/**
 * Why the filters cannot be applied yet, shown once to the user: the same state as the invalid search
 * of the filters screen, [app.rows.InvalidSearch].
 */
typealias ValidationError = app.rows.InvalidSearch
