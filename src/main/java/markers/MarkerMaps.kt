package markers

import ad.parcel.MarkerUiModel

/** Maps of map markers by geohash. */
object MarkerMaps {

    /** No markers. */
    val EMPTY: Map<String?, MarkerUiModel> = emptyMap()
}
