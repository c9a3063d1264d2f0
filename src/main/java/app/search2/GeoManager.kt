package app.search2

import it.mivenia.android.geo.city.domain.model.City

/**
 * Looks up the geo data the search filters name.
 */
interface GeoManager {

    /**
     * The city whose id is [id], for showing its name in a filter chip.
     */
    fun findNameBy(id: String): City
}
