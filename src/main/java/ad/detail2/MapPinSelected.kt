package ad.detail2

import app.analytics2.EntryPoint
import app.search4.AdOrigin
import app.label.ListItemBase

/**
 * Origin defaults to the map and entry point to map search results; position is optional.
 */
data class MapPinSelected(
    override val idRemote: String?,
    private val position: Int? = null,
    override val origin: AdOrigin = AdOrigin.Map,
    override val rty: String?,
    val entryPoint: EntryPoint = EntryPoint.SearchResultsMap,
) : ListItemBase() {
    override fun getPosition() = position
    override fun getInfo() = entryPoint
}
