package app.usecase

import it.mivenia.android.geo.locality.domain.model.Location
import preview.MapPreviewModel

/**
 * What a recent search row shows of its search: the [location] searched (null when the search has
 * none) and the [areas] drawn on its map; as a map preview model it receives the url of its
 * static map image.
 */
class SearchModelHolder(
    @JvmField val location: Location?,
    @JvmField val areas: List<*>,
) : MapPreviewModel() {

    /** The url of the static map image; null until one is built, or when none can be. */
    val imageUrl: String?
        get() = url
}
