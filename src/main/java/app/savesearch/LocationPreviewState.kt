package app.savesearch

import it.mivenia.android.geo.locality.domain.model.Location

/** What the map preview of the save search sheet shows. */
sealed interface LocationPreviewState

/** The search has a location: the sheet shows its [filters] and a map of [location]. */
data class MathParser(val filters: Map<*, *>, val location: Location) : LocationPreviewState

/** Nothing to preview yet, or no location: the map preview is hidden. */
object CacheFormat : LocationPreviewState
