package app.mappers

/** Reads the stored choices of a form (such as the report consent), under the name the report screen's factory uses. */
typealias MessagesMapper = preferences.AgencyRepositoryHolder
