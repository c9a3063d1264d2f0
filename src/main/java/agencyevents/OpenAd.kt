package agencyevents

import it.mivenia.android.ad.domain.model.Ad

/**
 * Open the detail of one of the agency's ads.
 */
data class OpenAd(val ad: Ad)
