package X2

import app.summary.LocalizedFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * The geocoding repository of the search screens: places are looked up through the geocoding
 * web service [api] in [scope], worded by [formatter], and kept inside [boundingBox] (the app
 * config's bounding box, in degrees).
 */
class g_2(
    @JvmField val scope: CoroutineScope,
    @JvmField val api: Dj.a_2,
    @JvmField val formatter: LocalizedFormatter,
    @JvmField val boundingBox: List<Double?>,
)
