package app.config

import android.content.Context
import android.content.Intent
import app.analytics2.EntryPoint
import app.search.alerts.DeleteSearchMode
import it.mivenia.android.search.data.entity.Search
import contact.ContactArguments
import it.mivenia.android.ad.detail.advertiser.presentation.ContactAdvertiserActivity
import it.mivenia.android.search.presentation.edit.EditSearchActivity
import java.io.Serializable

/**
 * Builds the intents of the screens opened for a result.
 */
object AppConfigHolder {

    /**
     * Opens the edit screen of [search], with the extras EditSearchActivity reads: the analytics
     * arguments, the known total of results and area surface (each may be null), whether it was
     * opened from the saved searches, what deleting does, and where it was opened from.
     */
    @JvmStatic
    fun editSearchIntent(
        context: Context,
        search: Search,
        searchAnalytics: Serializable?,
        totalResults: Int?,
        searchAreaSurface: Long?,
        isFromSavedSearches: Boolean,
        deleteSearchMode: DeleteSearchMode,
        entryPoint: EntryPoint?,
    ): Intent =
        Intent(context, EditSearchActivity::class.java)
            .putExtra("search_item", search)
            .putExtra("extra_search_analytics_args", searchAnalytics)
            .putExtra("search_total_results", totalResults)
            .putExtra("search_area_surface", searchAreaSurface)
            .putExtra(EditSearchActivity.EXTRA_FROM_SAVED_SEARCHES, isFromSavedSearches)
            .putExtra("delete_search_mode", deleteSearchMode)
            .putExtra("entry_point", entryPoint as android.os.Parcelable?)

    /**
     * Opens the contact form for the advertiser in [arguments], with the "arg_arguments" extra
     * ContactAdvertiserActivity reads.
     */
    @JvmStatic
    fun contactAgencyIntent(context: Context, arguments: ContactArguments): Intent =
        Intent(context, ContactAdvertiserActivity::class.java).putExtra("arg_arguments", arguments)

    /**
     * The tags of the filter [filterKey] in the flat filter [data]: the comma-separated values kept
     * under "data_tags_0_<filterKey>", beside its selected name under "data_name_0_<filterKey>";
     * none when the data holds no tags for it.
     */
    @JvmStatic
    fun getTags(filterKey: Int, data: Map<*, *>): List<String> =
        data["data_tags_0_$filterKey"]?.toString()?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
}
