package trackingmodel

/** An ad shown in a list of results. */
data class AdImpression(
    val ad: TrackedAd,
    val details: TrackedAdDetails,
)
