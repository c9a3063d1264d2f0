package app.search.format

import android.content.Context
import search.SearchRow

/*
 * The filters of a saved search as the filters card shows them: one chip per selected filter,
 * followed by the labels of the search's typology, price and surface.
 */

/**
 * The chips of the filters the search selects, in order; the zones and metro lines are left out,
 * as the locality card shows them, and so are the typology, price and surface, which
 * [filtersButtonsLabels] shows.
 */
@Suppress("UNUSED_PARAMETER")
fun SearchRow.filterButtons(context: Context): List<CharSequence> =
    selectedFilters
        .filter { it.subtitle != "prp_zones" && it.subtitle != "prp_metro" }
        .filter { it.subtitle !in setOf("prp_tipologia_label1", "prp_tipologia_label2", "prp_prezzo", "prp_superficie") }
        .map { it.displayName }

/** The labels shown after the filter chips: the typology labels, the price and the surface. */
val SearchRow.filtersButtonsLabels: List<CharSequence>
    get() = listOfNotNull(subtitle, description, footer, placeholder)
