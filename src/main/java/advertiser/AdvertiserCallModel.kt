package advertiser

/**
 * A phone call to an advertiser, as it is reported to the web service: the agency called, the ad
 * it was called about, the ad's real estate type ("rty") and the number dialled.
 */
data class AdvertiserCallModel(
    val agencyId: String?,
    val adId: String?,
    val requestType: String?,
    val phoneNumber: String?,
)
