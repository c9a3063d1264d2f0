package mapping

import app.search4.SearchInfo
import app.usecase.Converter

/**
 * Turns the filters of a search into the flat property map the search events send. Every filter
 * is present, with null when unset; typologies are joined by their values. [kind] names the
 * mapping the tracker was built with.
 */
class SearchInfoMapper(@JvmField val kind: Int) : Converter<SearchInfo, Map<String, Any?>> {

    override fun apply(data: SearchInfo): Map<String, Any?> = mapOf(
        Pair("Contract", data.contract),
        Pair("Typology", data.typology?.joinToString(", ") { it.value ?: it.id }),
        Pair("Min Price", data.minPrice),
        Pair("Max Price", data.maxPrice),
        Pair("Min Surface", data.minSurface),
        Pair("Max Surface", data.maxSurface),
        Pair("Min Rooms", data.minRooms),
        Pair("Bathrooms", data.bathrooms)
    )
}
