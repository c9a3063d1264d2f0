package app.search2

import search2.WidgetDefinition

/*
 * The filters of the search that the filter runtime singles out: the one shown first, the one
 * whose value selects which filters the screen lists, and those lists by that value.
 */

/** The filter shown first, whose values lead the summaries: the locality ("luogo"). */
val SearchFilters.defaultFilter: WidgetDefinition
    get() = getFilterMap()["luogo"] ?: throw IllegalStateException("Cannot find default filter model")

/** The filter whose value selects the list of filters shown: the category ("categoria"). */
val SearchFilters.rootFilter: WidgetDefinition
    get() = getFilterMap()["categoria"] ?: throw IllegalStateException("Cannot find root filter model")

private val filtersByRootValue: Map<String, List<WidgetDefinition>> by lazy {
    val filters = SearchFilters.getFilterMap()
    // Residential ("RE", the category's default) lists these filters in this order.
    mapOf(
        "RE" to listOf("contratto", "tipologia", "prezzo", "superficie", "locali_da", "bagni")
            .map { key -> filters[key] ?: throw IllegalStateException("Cannot find filter model $key") }
    )
}

/** The filters the screen lists, by the value of [rootFilter]; built once on first read. */
val SearchFilters.filtersByRoot: Map<String, List<WidgetDefinition>>
    get() = filtersByRootValue
