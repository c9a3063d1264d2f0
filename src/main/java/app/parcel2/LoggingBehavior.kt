package app.parcel2

/** The Facebook SDK's logging categories, under the name the app events queue uses. */
typealias LoggingBehavior = LogBehavior

/** The Facebook SDK's logging categories, under the name the Cloudbridge settings code uses. */
typealias A_2 = LogBehavior
