package app.search7

import it.mivenia.android.search.data.entity.Search

/**
 * Filter data snapshot from the search.
 */
public class SearchFilterSnapshot(
    public val search: Search,
    public val activeSearchCount: Int,
    public val resultCount: Int?,
    public val surfaceSize: Long?,
    public val isBlocked: Boolean,
    public val hasFilters: Boolean,
    public val hasActiveSearchFlag: Boolean,
)
