package locality

import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.Location

/**
 * The icon a locality suggestion is shown with, by the type of its location. [standard] is for
 * the matching cities and for recent searches that stay in place: places (city, province, region,
 * zones, metro) get the address icon, a point the current-position icon and a drawn area the
 * draw-on-map icon. [swipeable] is for recent searches that can be swiped away: every one shows
 * the recent-search icon. A type missing from a map shows no icon.
 */
object SuggestionMaps {

    val standard: Map<Location.Type, Int> = mapOf(
        Location.Type.CITY to R.drawable.ic_map_search_address,
        Location.Type.PROVINCE to R.drawable.ic_map_search_address,
        Location.Type.REGION to R.drawable.ic_map_search_address,
        Location.Type.ZONES to R.drawable.ic_map_search_address,
        Location.Type.METRO to R.drawable.ic_map_search_address,
        Location.Type.POINT to R.drawable.ic_my_location,
        Location.Type.AREA to R.drawable.draw_on_map_fragment_icon,
    )

    val swipeable: Map<Location.Type, Int> = Location.Type.values()
        .filter { it != Location.Type.NO_TYPE }
        .associateWith { R.drawable.ic_recent_ads_title }
}
