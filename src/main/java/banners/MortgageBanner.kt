package banners

/**
 * Mortgage partner banner of the ad detail: the partner's page and the banner's text.
 */
data class MortgageBanner(
    val partnerUrl: String,
    val bannerText: String,
)
