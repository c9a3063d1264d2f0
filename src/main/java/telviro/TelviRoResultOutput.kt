package telviro

/**
 * Each field except saveAd may be null when the result does not carry it.
 */
data class TelviRoResultOutput(
    val position: Int?,
    val adId: String?,
    val saveAd: Boolean
) {
    /** Whether the ad detail goes on to save the ad (asking the user to sign in first): [saveAd]. */
    val signInRequest: Boolean
        get() = saveAd
}
