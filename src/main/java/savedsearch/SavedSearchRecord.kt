package savedsearch

import it.mivenia.android.search.data.entity.Search

/**
 * A saved search as the saved-searches list reads it: the search itself with its name and texts
 * (a title, a one-line summary and the details of its filters), a picture of its place, the
 * labels of its filters, an optional badge and how many new ads it found.
 */
data class SavedSearchRecord(
    val id: Long?,
    val name: String?,
    val title: String?,
    val summary: String?,
    val details: String?,
    val search: Search?,
    val thumbnailUrl: String?,
    val place: String?,
    val filters: List<String>,
    val badge: String?,
    val newAdsCount: Int,
)
