package app.searcharea

import com.google.android.gms.maps.model.VisibleRegion
import it.mivenia.android.search.data.entity.Search

/** A search of [search] within the map area [region], at the whole-number map [zoom]. */
data class AreaSearchRequest(val search: Search, val region: VisibleRegion, val zoom: Int)
