package app.searches

/** Counts the saved searches of the repository (kind 24): the tagged dispatcher. */
typealias SearchCounter = k.TaggedDispatcher
