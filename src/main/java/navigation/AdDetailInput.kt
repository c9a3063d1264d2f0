package navigation

import it.mivenia.android.ad.domain.model.Ad
import tracking.AdSource

/** Opens the ad detail of [ad], at image [adImagePosition] when given, from [source]. */
data class AdDetailInput(
    val ad: Ad,
    val adImagePosition: Int?,
    val source: AdSource?,
)
