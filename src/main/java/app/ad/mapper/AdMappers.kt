package app.ad.mapper

import app.util3.AppUtils
import it.mivenia.android.ad.domain.model.Ad

/*
 * Mapping of the ad model as the screens call it.
 */

/** A copy of this ad, as the detail screen is opened with; see [AppUtils.copyAd]. */
fun Ad.copyAd(): Ad = AppUtils.copyAd(this)
