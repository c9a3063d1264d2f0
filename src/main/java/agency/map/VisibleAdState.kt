package agency.map

import app.advertiser.PagedAd
import app.analytics2.EntryPoint
import app.model.AgencyDetailUiModel

/**
 * Map state event.
 *
 * @property pagedAd the [PagedAd] data.
 * @property agencyDetail the agency information.
 * @property deepLink the deepLink.
 * @property entryPoint the [EntryPoint].
 */
data class VisibleAdState(
    val pagedAd: PagedAd?,
    val agencyDetail: AgencyDetailUiModel?,
    val deepLink: String?,
    val entryPoint: EntryPoint?,
) : MapEvent {
    /**
     * Prints the prefix "Visible" rather than the class name, so logs show "Visible(...)" for this
     * state.
     */
    override fun toString(): String =
        "Visible(pagedAd=$pagedAd, agencyDetail=$agencyDetail, deepLink=$deepLink, entryPoint=$entryPoint)"
}
