/*
 * Section state for the AGENCY section: the paged ad plus a deep-link URL that may be null.
 */
package ad.detail

import app.advertiser.PagedAd

data class DetailAgencySection(
    val pagedAd: PagedAd,
    val deepLinkUrl: String?
) : SectionState(AdSectionType.AGENCY) {
    override fun toString(): String = "DetailAgency(pagedAd=$pagedAd, deepLinkUrl=$deepLinkUrl)"
}
