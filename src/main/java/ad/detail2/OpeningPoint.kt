package ad.detail2

/**
 * Where on the ad detail page the user opened the media or the map from. The analytics labels
 * follow the ordinals: Top, Middle, Bottom, Photo, Gallery.
 */
enum class OpeningPoint {
    TOP,
    Middle,
    Bottom,
    Photo,
    Gallery,
}
