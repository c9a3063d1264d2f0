package gallery

import ad.detail2.OpeningPoint

/**
 * The "Opening Point" label of a gallery or map opened from the ad detail: where on the page the
 * user tapped. Null when the event has no opening point.
 */
fun openingPointLabel(openingPoint: OpeningPoint?): String? = when (openingPoint) {
    OpeningPoint.TOP -> "Top"
    OpeningPoint.Middle -> "Middle"
    OpeningPoint.Bottom -> "Bottom"
    OpeningPoint.Photo -> "Photo"
    OpeningPoint.Gallery -> "Gallery"
    null -> null
}
