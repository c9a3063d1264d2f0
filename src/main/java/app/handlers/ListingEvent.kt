package app.handlers

/**
 * The log relay of the measurement service: lines logged through it go to the log of [owner], the
 * measurement service it was made for.
 */
class ListingEvent(@JvmField val owner: Any?)
