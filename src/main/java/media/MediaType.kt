package media

/**
 * The media sections of an ad, in the order the detail screen lists them.
 */
enum class MediaType {
    POSITION,
    PHOTOS,
    MORTGAGE,
    FLOOR_PLANS,
    PHOTO_PLAN,
    VTOUR,
    VIDEOS,
}
