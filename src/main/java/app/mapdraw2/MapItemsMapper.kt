/*
 * Wraps a non-null suggestion list in WithAddressList; null yields AdInfoSerializer.
 */
package app.mapdraw2

import app.locality.location.SearchLocation

class MapItemsMapper {

    suspend operator fun invoke(items: List<SearchLocation>?): AdInfo {
        return items?.let { WithAddressList(it) } ?: AdInfoSerializer
    }
}
