/*
 * Ties a loading button to a saved search. On construction it creates a filter runtime
 * environment, loads the search into it and registers itself on the owner's lifecycle. save()
 * passes the environment to onSaved and shows loading. It then fetches ads for the current filter
 * state in lifecycleScope and writes the count onto the button, or clears the text on error.
 * onDestroy cancels the pending fetch and closes the environment; after that save() returns early
 * because the state is DESTROYED.
 */
package search.save

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ad.data.model.AdDetailResponse
import app.cache.CacheHelper
import app.usecase.ErrorState
import app.usecase.Success
import formatting.DimensUtils
import helpers.CursorUtils
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.widget.LoadingButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import search2.KotlinFiltersRuntimeEnvironment
import search2.SearchComponentFactory

class SaveButtonObserver(
    private val lifecycleOwner: LifecycleOwner,
    search: Search,
    private val repository: CacheHelper,
    searchComponentFactory: SearchComponentFactory,
    private val saveButton: LoadingButton,
    private val onSaved: (KotlinFiltersRuntimeEnvironment) -> Unit,
) : DefaultLifecycleObserver {
    /**
     * A single environment is shared by onSaved, every fetch and onDestroy, which closes it.
     */
    private val searchBuilder: KotlinFiltersRuntimeEnvironment
    private var saveJob: Job? = null

    init {
        this.searchBuilder = searchComponentFactory.createRuntimeEnvironment()
        searchBuilder.loadSearch(search)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun save() {
        // Keeps save() from touching the closed environment or launching into a finished scope.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Runs before the fetch is launched, so the filter state read below is taken after onSaved
        // returns.
        onSaved(searchBuilder)
        saveButton.startLoading()
        // Starting again cancels the previous job before storing the new one, so only the latest
        // count reaches the button and onDestroy cancels the one still running.
        saveJob?.cancel()
        saveJob = lifecycleOwner.lifecycleScope.launch {
            // If the job was cancelled before its body started, this throws CancellationException
            // and nothing reaches the button.
            ensureActive()
            val filters = searchBuilder.getFilterState()
            val result = repository.fetchAdsByMap(filters)
            when (result) {
                is Success<*> -> {
                    // The cast assumes a successful result carries an AdDetailResponse; any other
                    // payload throws ClassCastException.
                    val adDetail = result.data as AdDetailResponse
                    CursorUtils.setCount(saveButton, adDetail.count, DimensUtils.format(adDetail.count))
                }
                is ErrorState -> {
                    // On error the button shows no text instead of a count.
                    saveButton.setText(null as CharSequence?)
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        saveJob?.cancel()
        searchBuilder.close()
    }
}
