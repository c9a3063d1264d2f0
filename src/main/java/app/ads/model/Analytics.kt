/*
 * Carries an ad's analytics values as parcelable nullable strings, so any field may be missing
 * when it is written to or read from a parcel.
 */
package app.ads.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Analytics(
        val price: String?,
        val priceRange: String?,
        val country: String?,
        val region: String?,
        val province: String?,
        val galroRen: String?,
        val microZone: String?,
        val typology: String?,
        val contract: String?,
        val advertiser: String?,
        val agencyId: String?,
) : Parcelable
