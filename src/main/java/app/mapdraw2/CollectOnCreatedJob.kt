/*
 * While the activity is at least created, collects its view model's suggestions and toolbar state
 * flows in two parallel coroutines, each handed to SearchUiCollector with its kind.
 */
package app.mapdraw2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import kotlinx.coroutines.launch

class CollectOnCreatedJob(private val activity: SearchLocationOnMapActivity) {

    suspend fun run() {
        activity.apply {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Kind 0 selects the suggestion branch of the collector.
                    viewModel.locationSuggestions.flow.collect(SearchUiCollector(this@apply, 0))
                }

                launch {
                    viewModel.toolbarState.flow.collect(SearchUiCollector(this@apply, 1))
                }
            }
        }
    }
}
