package gallery

/** The way a touch moved: along the axis it moved most on, or NONE when it did not move. */
enum class SwipeDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT,
    NONE
}
