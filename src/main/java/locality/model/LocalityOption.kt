package locality.model

/**
 * The ways to pick where to search, in the order the search mode screen lists them: by place,
 * by drawing an area, by travel time around a point, around the user and by metro.
 */
enum class LocalityOption {
    PLACES,
    DRAW,
    ISO,
    AROUND_ME,
    METRO,
}
