package navigation

import it.mivenia.android.ad.domain.model.Ad
import tracking.AdSource

/** Opens the detail of [subAd], a unit of a larger ad, at image [adImagePosition], from [source]. */
data class SubAdDetailInput(
    val subAd: Ad,
    val adImagePosition: Int?,
    val source: AdSource?,
)
