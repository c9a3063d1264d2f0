package telviro

/**
 * Each field except saveAd may be null when the result does not carry it.
 */
data class TelviRoResultOutput(
    val position: Int?,
    val adId: String?,
    val saveAd: Boolean
)
