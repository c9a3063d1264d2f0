package scheduling

/**
 * The dispatcher choice repositories and data sources are built with (kind 20, the same object as
 * [app.delegate.BatchSizer]).
 */
typealias SchedulerProvider = app.delegate.BatchSizer
