package app.advertiser

/**
 * Result returned by the contact agency list flow.
 */
data class ContactAgencyListResultOutput(
    val position: Int?,
    val adId: String?,
    val saveAd: Boolean
)
