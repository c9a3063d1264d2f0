package lookups

import scoring.ScoreKey
import scoring.ScoreMap

/** Lookups in the value maps of scored items. */
object MapLookup {

    /** The value [map] holds under [key], or null when the key is not set. */
    @JvmStatic
    fun <T> get(map: ScoreMap, key: ScoreKey<T>): T? = map[key]
}
