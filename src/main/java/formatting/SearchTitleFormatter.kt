package formatting

/** The registry a search's chips are collected in; it carries the formatted title of the search. */
typealias SearchTitleFormatter = registry.Registry
