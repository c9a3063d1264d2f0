package app.analytics

/**
 * [toIsoDateTime] called on the date string itself: a `yyyy-MM-dd` date becomes
 * `yyyy-MM-dd'T'00:00:00`, and an unparseable string is passed through unchanged.
 */
fun String.toIsoDateTime(): String = toIsoDateTime(this)
