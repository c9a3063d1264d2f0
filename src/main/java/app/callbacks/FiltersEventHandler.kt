/*
 * Routes values from several view-model flows into the filters screen, using one collector class
 * whose integer branch decides how each value is cast and handled. Branch 0 turns navigation
 * actions into screen changes: it starts the main screen, returns a result to the caller, opens a
 * picker or closes the screen. Branch 1 sends filter rows to the adapter. Branch 2 updates the
 * results count on the selected tab. Any other branch reports an invalid search. The casts are
 * unchecked, so each collector must be built with the branch that matches its flow's element type.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.logging.Logger
import app.navigation.ExpandableMultiSelectDialog
import app.navigation.EditSearch
import app.navigation.ListingExtra
import app.navigation.NavigationAction
import app.navigation.NewSearch
import app.navigation.OpenNumericPicker
import app.navigation.OpenMultiPicker
import app.navigation.MultiSelectionFilterView
import app.navigation.SearchResultsState
import app.navigation.CloseEvent
import app.rows.InvalidSearch
import app.ui.binding.FiltersBinding
import app.ui.model2.FromNewSearch
import it.mivenia.android.MainActivity
import it.mivenia.android.filters.presentation.FiltersActivity
import kotlinx.coroutines.flow.FlowCollector
import ui.filters.DefaultMode

/**
 * Collects the flows observed by [FiltersActivity]; [branch] selects which flow's values are handled.
 */
internal class FiltersEventHandler(
    private val activity: FiltersActivity,
    private val branch: Int
) : FlowCollector<Any?> {
    
    /**
     * Runs on the collecting coroutine once per emitted value; a value of the wrong type for this
     * branch throws ClassCastException, which ends that flow's collection.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val event = value as NavigationAction
                when (event) {
                    is NewSearch -> {
                        val search = event.search
                        with(activity) {
                            // Finishes this screen first and then starts the main screen with
                            // CLEAR_TOP and SINGLE_TOP, so an existing main screen instance in the
                            // task is reused and gets the new search through its extras instead of
                            // being stacked again.
                            supportFinishAfterTransition()
                            startActivity(
                                Intent(activity, MainActivity::class.java)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .putExtra("main_extra_args", ListingExtra(FromNewSearch(search, DefaultMode, null, null)))
                            )
                        }
                    }
                    is EditSearch -> {
                        val search = event.search
                        with(activity) {
                            // EditSearch and SearchResultsState return the same result: the search
                            // plus the activity's current resultsCount, under the keys
                            // "search_args" and "count_args", which the caller must read.
                            setResult(
                                Activity.RESULT_OK,
                                Intent()
                                    .putExtra("search_args", search)
                                    .putExtra("count_args", resultsCount)
                            )
                            // The result is set before finish so that it is delivered to the
                            // caller.
                            finish()
                        }
                    }
                    is ExpandableMultiSelectDialog -> {
                        (activity.pickerLauncher.value as PickerLauncher).openExpandableSelection(event.args, null)
                    }
                    is MultiSelectionFilterView -> {
                        (activity.pickerLauncher.value as PickerLauncher).openMultiSelectPicker(event.filters)
                    }
                    is OpenNumericPicker -> {
                        (activity.pickerLauncher.value as PickerLauncher).openNumericPicker(event.args, null)
                    }
                    is OpenMultiPicker -> {
                        (activity.pickerLauncher.value as PickerLauncher).openPicker(event.filters)
                    }
                    is SearchResultsState -> {
                        val search = event.search
                        with(activity) {
                            setResult(
                                Activity.RESULT_OK,
                                Intent()
                                    .putExtra("search_args", search)
                                    .putExtra("count_args", resultsCount)
                            )
                            finish()
                        }
                    }
                    is CloseEvent -> activity.finish()
                }
            }
            1 -> {
                val filters = value as FilterListUiState
                // An empty list is skipped, so the adapter keeps showing its previous rows rather
                // than being cleared.
                if (filters.filters.isNotEmpty()) {
                    activity.filtersAdapter.submitList(filters.filters)
                }
            }
            2 -> {
                val ads = value as AdsCountEvent
                when {
                    // Only ShowAdsCount puts a number on the tab; DismissEvent and every other
                    // event pass null, and only DismissEvent also dismisses the count indicator.
                    ads is ShowAdsCount -> activity.updateSelectedTab(ads.count)
                    ads is DismissEvent -> {
                        activity.updateSelectedTab(null)
                        (activity.binding as FiltersBinding).countIndicator.dismiss()
                    }
                    else -> activity.updateSelectedTab(null)
                }
            }
            else -> {
                // The cast allows null, so a null emission does nothing.
                val invalidSearch = value as InvalidSearch?
                invalidSearch?.let {
                    val message = it.rawMessage
                    Logger.info("FiltersActivity", message)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    // Clears the view model's selected search state after the message is logged
                    // and shown.
                    activity.viewModel.selectedSearchState.value = null
                }
            }
        }
    }
}
