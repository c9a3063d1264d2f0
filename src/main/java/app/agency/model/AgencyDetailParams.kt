package app.agency.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable for navigation arguments; only agencyId is required to be non-null, and tabIndex sets
 * the tab that opens first.
 */
@Parcelize
data class AgencyDetailParams(
    val agencyId: String,
    val courtId: String?,
    val agencyName: String?,
    val agencyLogo: String?,
    val adInfo: AdInfo?,
    val tabIndex: Int,
    val isFromCarousel: Boolean,
    /** The position in the agency's list of the ad opened from it; null when none was. */
    val listingPosition: Int? = null,
    /** The remote id of the listing the agency was opened from; null when it was not. */
    val listingId: String? = null,
    /** The url of that listing's agency detail; null when it is read as the agency alone. */
    val listingInfo: String? = null
) : Parcelable
