package search

import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.entity.Search
import parsing.FormattedProperty

/**
 * A saved search as one row of a list: its id, title and formatted properties, plus the fields
 * filled from those properties (see SearchLoader.loadFormattedSearch).
 */
class SearchRow(
    val id: Long,
    val title: String,
    val properties: List<FormattedProperty>,
    val search: Search,
) {
    /** Surface text ("prp_superficie"). */
    var placeholder: String? = null

    /** Price text ("prp_prezzo"). */
    var footer: String? = null

    /** First typology label ("prp_tipologia_label1"). */
    var subtitle: String? = null

    /** Second typology label ("prp_tipologia_label2"). */
    var description: String? = null

    /** Place text ("prp_luogo"). */
    var sortField: String? = null

    /** The search's selected filters, as formatted properties. */
    var selectedFilters: List<FormattedProperty> = emptyList()

    /** The search's location, if it has one. */
    var location: Location? = null

    /** Area shapes of the location: its circle, or a polygon of its points. */
    var filterList: List<Any> = emptyList()

    /** Number of new ads of the search. */
    var position: Int = 0

    override fun toString(): String =
        "SearchRow(id=$id, title=$title, properties=$properties, search=$search)"
}
