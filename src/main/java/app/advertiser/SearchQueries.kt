package app.advertiser

import app.query.SearchQuery
import it.mivenia.android.search.data.entity.Search

/** The query parameters of this search: each of its filters under its name (see [SearchQuery]). */
internal fun Search.toQuery(): Map<String, Any?> = SearchQuery().use { query ->
    query.setSearch(this)
    query.toParams()
}
