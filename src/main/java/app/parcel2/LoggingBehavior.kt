package app.parcel2

/** The Facebook SDK's logging categories, under the name the app events queue uses. */
typealias LoggingBehavior = LogBehavior
