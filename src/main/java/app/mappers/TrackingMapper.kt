package app.mappers

import it.mivenia.android.ad.domain.model.Ad

/** Maps screen state to the values analytics events carry. */
object TrackingMapper {

    /** The tracking source of a search started from [results]: "map_empty" when nothing was shown, else "map". */
    @JvmStatic
    fun toTrackingSource(results: List<Ad>): String = if (results.isEmpty()) "map_empty" else "map"
}
