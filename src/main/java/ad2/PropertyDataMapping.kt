package ad2

import ads.AdHelper
import app.util5.Strings

/**
 * The ad detail response [confdata] flattened into the property map the ad is built from, its ids
 * composed with [adHelper]; see [Strings.mapPropertyData].
 */
internal fun Strings.withAdHelper(confdata: Map<*, *>, adHelper: AdHelper): LinkedHashMap<String, Any?> =
    mapPropertyData(confdata, adHelper)
