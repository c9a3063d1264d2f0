package ad.detail

import app.analytics2.EntryPoint

/**
 * A contact of the advertiser of the ad [adId] ([adTitle]), started from [entryPoint]; [position]
 * is the ad's position in the list it was opened from.
 */
data class ContactMessage(
    val adId: String?,
    val adTitle: String,
    val position: Int?,
    val entryPoint: EntryPoint,
)
