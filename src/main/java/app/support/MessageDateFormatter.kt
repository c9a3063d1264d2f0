package app.support

/** Formats message dates with a resource formatter, on its dispatchers. */
typealias MessageDateFormatter = k.ActivityViewModelHolder
