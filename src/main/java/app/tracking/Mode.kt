package app.tracking

/**
 * Travel mode of a travel time search, as tracked.
 */
enum class Mode {
    CAR,
    BIKE,
    FOOT,
    CIRCLE
}
