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
) {

    /**
     * The snapshot under the names the edit-search screen gives its parts, in the order the save
     * search sheet passes them: the fifth (the editor passes its loading flag) blocks the check
     * while set, a search whose area belongs to the suggester the area checks support
     * ([belongsToMilanoCittaSuggester]) has the filters the checks need, and [currentSearchEnabled]
     * (no value counts as off) says whether the search already had the active search on.
     */
    public constructor(
        search: Search,
        activeSearchesCount: Int,
        totalResults: Int?,
        searchAreaSurface: Long?,
        isLocationSelected: Boolean,
        belongsToMilanoCittaSuggester: Boolean,
        currentSearchEnabled: Boolean?,
    ) : this(
        search = search,
        activeSearchCount = activeSearchesCount,
        resultCount = totalResults,
        surfaceSize = searchAreaSurface,
        isBlocked = isLocationSelected,
        hasFilters = belongsToMilanoCittaSuggester,
        hasActiveSearchFlag = currentSearchEnabled == true,
    )
}
