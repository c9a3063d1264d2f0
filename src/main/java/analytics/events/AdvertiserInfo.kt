package analytics.events

import android.os.Parcelable
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvertiserInfo(
    val agencyId: String?,
    val agencyName: String? = null,
    val courtId: String? = null,
    val courtName: String? = null,
    val phones: List<Phone>,
    val type: AdvertiserType
) : Parcelable {
    /** The advertiser's id, [agencyId], as the lead's receiver id. */
    val id: String?
        get() = agencyId
}
