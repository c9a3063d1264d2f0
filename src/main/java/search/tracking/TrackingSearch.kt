package search.tracking

import app.search4.FilterOption
import app.search4.SearchInfo
import it.mivenia.android.search.data.entity.Search

/**
 * The filters of [search] as the analytics events report them, read from its stored query
 * parameters: contract ("t": 1 on sale, 2 for rent), typologies ("tip", comma separated ids),
 * price ("pm", "px"), surface ("sm", "sx"), minimum rooms ("lm") and bathrooms ("bagni"). A
 * missing or non-numeric value is reported as unset.
 */
fun toTrackingSearch(search: Search): SearchInfo {
    val filters = search.filters.orEmpty()
    fun value(key: String): String? = filters[key]?.toString()?.takeIf { it.isNotEmpty() }
    val contract = when (value("t")) {
        "1" -> "on_sale"
        "2" -> "for_rent"
        else -> null
    }
    // The typologies carry no label here; the analytics mapping falls back to their ids.
    val typology = value("tip")?.split(",")?.map { FilterOption(it, null) }
    return SearchInfo(
        contract,
        typology,
        value("pm")?.toLongOrNull(),
        value("px")?.toLongOrNull(),
        value("sm")?.toLongOrNull(),
        value("sx")?.toLongOrNull(),
        value("lm")?.toLongOrNull(),
        value("bagni"),
    )
}
