package app.parcel2

/** The Facebook SDK's logging categories. */
typealias LogBehavior = com.facebook.LoggingBehavior
