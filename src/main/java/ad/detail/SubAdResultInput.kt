package ad.detail

import app.analytics2.EntryPoint
import it.mivenia.android.ad.domain.model.Ad

/**
 * Opens the detail of a sub-ad: the ad, its status when known, and where it was opened from.
 */
data class SubAdResultInput(
    val ad: Ad?,
    val adStatus: Int? = null,
    val entryPoint: EntryPoint,
)
