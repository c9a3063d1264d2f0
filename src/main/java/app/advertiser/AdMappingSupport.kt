package app.advertiser

import it.mivenia.android.ad.domain.model.Ad

/**
 * The ad-mapping call that MappingFunction (branch 26) makes as `xm.m.R(ad, null, null, 7).f()`:
 * the renamed form of a mapping with two optional arguments, both left at their defaults (mask 7).
 */
class AdMapping(val ad: Ad, val first: Any?, val second: Any?) {
    /** The mapped ad. */
    fun f(): Ad = ad
}

/** Maps [ad] with [first] and [second]; a set bit of [defaultsMask] leaves that argument unset. */
fun xm.m.R(ad: Ad, first: Any?, second: Any?, defaultsMask: Int): AdMapping = AdMapping(
    ad,
    if (defaultsMask and 2 != 0) null else first,
    if (defaultsMask and 4 != 0) null else second,
)
