package app.search.type

/**
 * How the area of a travel time search is reached: a plain circle, or by car, bike or foot.
 */
enum class RenlefenMethod {
    CIRCLE,
    CAR,
    BIKE,
    FOOT
}
