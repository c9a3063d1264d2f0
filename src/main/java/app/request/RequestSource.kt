package app.request

/** Marks a request made while moving through the geohashes around the search area. */
object RequestSource
