package trackingmodel

/** The media of an ad as the analytics events count them. */
data class TrackedAdDetails(
    val imagesCount: Int,
    val videosCount: Int,
    val floorPlansCount: Int,
    val hasVirtualTour: Boolean,
)
