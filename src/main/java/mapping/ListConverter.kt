package mapping

/** Converts a list of rows to what its collector takes, as the list mappers do. */
typealias ListConverter = app.mapping.ListMapper
