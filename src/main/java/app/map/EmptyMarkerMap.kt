package app.map

import ad.parcel.MarkerUiModel

/** The markers of a map that shows none, by marker id. */
val EmptyMarkerMap: Map<String, MarkerUiModel> = emptyMap()
