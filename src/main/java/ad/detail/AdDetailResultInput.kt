package ad.detail

import it.mivenia.android.ad.domain.model.Ad

/**
 * Opens the ad detail from the home screen: the ad and, when known, its status.
 */
data class AdDetailResultInput(
    val ad: Ad?,
    val adStatus: Int? = null,
)
