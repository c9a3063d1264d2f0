/*
 * Holds an ad's listing data and optional analytics as a parcelable value, so it can travel in a
 * Bundle or Intent. typeCode returns rty unchanged.
 */
package app.ads.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor's properties, so only those are
 * written.
 */
@Parcelize
data class AdInfo(
        val id: String,
        val rty: String?,
        val title: String,
        val city: String,
        val price: String,
        val url: String,
        val isActive: Boolean,
        val imageUrl: String?,
        val galroRen: String?,
        val microZone: String?,
        val address: String?,
        val brokerageId: String?,
        val analytics: Analytics?,
        val baths: String?,
        val floor: String?,
        val rooms: String?
) : Parcelable {
    /** The code of the ad's property type. */
    val typeCode: String?
        get() = rty
}
