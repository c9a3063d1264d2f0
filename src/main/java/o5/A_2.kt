package o5

/** The Facebook SDK's logging categories, under the name the SDK's logger takes them by. */
typealias A_2 = com.facebook.LoggingBehavior
