package app.filters

/** A group of filter options with its children, as the selection callbacks read it: the filter rows' FilterGroup. */
typealias FilterGroup = app.callbacks.FilterGroup
