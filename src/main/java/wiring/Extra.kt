package wiring

/**
 * The extra argument that the wiring code hands to a multi-purpose helper next to its three
 * values: the dispatcher selector that repositories and data sources take (built with 20).
 */
typealias Extra = app.delegate.BatchSizer
