package app.common

/** The status of a list that is loading (or loaded); the object is [counters.Loaded]. */
typealias LoadingStatus = counters.Loaded
