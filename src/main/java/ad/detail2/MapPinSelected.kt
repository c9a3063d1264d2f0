/*
 * Event for selecting a pin on the search-results map, whose origin defaults to AdOrigin.Map and
 * whose entryPoint defaults to SearchResultsMap.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.search4.AdOrigin
import app.label.ListItemBase

data class MapPinSelected(
    val idRemote: String?,
    private val position: Int? = null,
    val origin: AdOrigin = AdOrigin.Map,
    val rty: String?,
    val entryPoint: EntryPoint = EntryPoint.SearchResultsMap,
) : ListItemBase() {
    /**
     * name returns idRemote and code returns rty, so each is null whenever its source field is
     * null.
     */
    override val name: String?
        get() = idRemote

    override val code: String?
        get() = rty

    override fun getPosition() = position
    override fun getInfo() = entryPoint
}
