package searchfilters

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.delegate.BatchSizer
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import search2.KotlinFiltersRuntimeEnvironment
import search2.SearchComponentFactory

/**
 * Builds the filter controllers of a filter screen (see app.filter.CheckboxGroupBottomSheet): a
 * filter runtime that formats the screen's choices into search values, and the controller that
 * hands it on when the choice is confirmed.
 */
object SearchControllers {

    /** A filter runtime on [context], with [search] loaded into it when one is given. */
    @JvmStatic
    fun createFormatter(context: Context, search: Search?): KotlinFiltersRuntimeEnvironment =
        SearchComponentFactory(context).createRuntimeEnvironment().also { if (search != null) it.loadSearch(search) }

    /**
     * The controller of a filter screen of [lifecycleOwner]: [search] (when there is one) is loaded
     * into [formatter] on [dispatchers]' background dispatcher; [repository] is where the search's
     * ads are read; [onConfirm] is handed the runtime when the [selection] is confirmed.
     */
    @JvmStatic
    fun create(
        lifecycleOwner: LifecycleOwner,
        search: Search?,
        dispatchers: BatchSizer,
        repository: Any?,
        formatter: KotlinFiltersRuntimeEnvironment,
        selection: StateFlow<Set<String>>,
        onConfirm: (Any?) -> Any,
    ): SearchController {
        val controller = SearchController(formatter, repository, selection, onConfirm)
        if (search != null) {
            lifecycleOwner.lifecycleScope.launch(dispatchers.DEFAULT) {
                formatter.loadSearch(search)
            }
        }
        return controller
    }

    /** The controller [create] builds. */
    class SearchController(
        val formatter: KotlinFiltersRuntimeEnvironment,
        val repository: Any?,
        val selection: StateFlow<Set<String>>,
        private val onConfirm: (Any?) -> Any,
    ) {
        /** The choices now checked. */
        val selected: Set<String>
            get() = selection.value

        /** Confirms the choice: [formatter] is handed on to be filled with it. */
        fun confirm(): Any = onConfirm(formatter)
    }
}
