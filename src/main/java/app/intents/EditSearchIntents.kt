package app.intents

import android.content.Context
import android.content.Intent
import app.analytics2.EntryPoint
import app.config.AppConfigHolder
import app.search.alerts.DeleteSearchMode
import it.mivenia.android.search.data.entity.Search
import java.io.Serializable

/** The intents of the edit screen of a saved search. */
object EditSearchIntents {

    /**
     * Opens the edit screen of [search]; the extras are those of
     * [AppConfigHolder.editSearchIntent].
     */
    @JvmStatic
    fun createIntent(
        context: Context,
        search: Search,
        searchAnalytics: Serializable?,
        totalResults: Int?,
        searchAreaSurface: Long?,
        isFromSavedSearches: Boolean,
        deleteSearchMode: DeleteSearchMode,
        entryPoint: EntryPoint?,
    ): Intent = AppConfigHolder.editSearchIntent(
        context,
        search,
        searchAnalytics,
        totalResults,
        searchAreaSurface,
        isFromSavedSearches,
        deleteSearchMode,
        entryPoint,
    )
}
