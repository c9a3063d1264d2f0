package ads.visibility

import it.mivenia.android.ad.domain.model.Ad

/** Whether the ad has at least one photo. */
fun Ad.hasPictures(): Boolean = immagini_count > 0
