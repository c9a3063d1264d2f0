package app.search

import ad.mapping.EnvironmentHelperHolder
import app.config.AppConfig
import app.delegate.BatchSizer
import app.notifications.ListFlagsProvider
import app.search.filters.FilterItemMapper
import app.search7.SearchLoaderFactory
import app.usecase.AppServiceLocator
import it.mivenia.android.R
import java.io.Closeable
import search2.SearchComponentFactory
import ui.filters.ChipFilter

/**
 * Builds the filter chips of the saved searches list: "all", "active_search" and
 * "immediate_alert", each named with its count of the user's searches ("All (2)"). The chips are built
 * inside a session of the search loaders ([searchLoaderFactory]); a list with no searches shows
 * no chip. The other parts are the ones the searches list is built with and are kept for it.
 */
class SearchFactory(
    val config: AppConfig,
    val appFlagsProvider: Any?,
    private val searchLoaderFactory: SearchLoaderFactory,
    val environmentHelperHolder: EnvironmentHelperHolder,
    val searchComponentFactory: SearchComponentFactory,
    val filterItemMapper: FilterItemMapper,
    val batchSizer: BatchSizer,
) : ListFlagsProvider {

    /** Opens a search loader; the caller closes it once the chips are built. */
    override val sessionProvider: ListFlagsProvider.SessionProvider =
        ListFlagsProvider.SessionProvider { searchLoaderFactory.open() }

    override fun buildFilters(
        selectedKey: String,
        total: Int,
        activeCount: Int,
        alertCount: Int,
        session: Closeable,
    ): List<ChipFilter> {
        if (total <= 0) return emptyList()
        // An unknown selected key falls back to "all", so exactly one chip is checked.
        val checkedKey = if (selectedKey == KEY_ACTIVE_SEARCH || selectedKey == KEY_IMMEDIATE_ALERT) selectedKey else KEY_ALL
        return listOf(
            KEY_ALL to total,
            KEY_ACTIVE_SEARCH to activeCount,
            KEY_IMMEDIATE_ALERT to alertCount,
        ).map { (key, count) ->
            val title = "${AppServiceLocator.appContext().getString(CHIP_NAMES.getValue(key))} ($count)"
            ChipFilter(
                id = key,
                title = title,
                label = title,
                isCloseIconVisible = false,
                isChecked = key == checkedKey,
                // A filter with no search cannot be picked, unless it is the one shown.
                isEnabled = count > 0 || key == checkedKey,
            )
        }
    }

    private companion object {
        const val KEY_ALL = "all"
        const val KEY_ACTIVE_SEARCH = "active_search"
        const val KEY_IMMEDIATE_ALERT = "immediate_alert"

        /** The name each chip shows before its count. */
        val CHIP_NAMES = mapOf(
            KEY_ALL to R.string.filter_label_all,
            KEY_ACTIVE_SEARCH to R.string.edit_search_alert_active_search,
            KEY_IMMEDIATE_ALERT to R.string.alert_instant,
        )
    }
}
