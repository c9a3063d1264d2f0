/*
 * Turns each upstream value into one downstream emission, with mode choosing the work. In mode 0 a
 * non-null, non-empty Location is looked up through the source's helper as a CityLabelProvider. On
 * success, isCancelButtonVisible is set in the model kept under the LOCALITY_SEARCH_STATE_MODEL
 * key and the unwrapped result is emitted; on failure, or with no location, null is emitted. Any
 * other mode fetches suggestions using the view model's args, sets isLoading false in that same
 * model and emits a FrequentSearchList, which is empty on error.
 */
package app.locality.flow

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import results.unwrap
import results.unwrapError
import sources.CityLabelProvider
import locality.model.FrequentSuggestionModel
import app.usecase.ErrorState
import app.usecase.Success
import androidx.lifecycle.b
import androidx.lifecycle.d

internal class LocalityFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: LocalitySearchViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    suspend override fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null or empty location skips the lookup and sends null downstream, so a
                // cleared location still produces an emission.
                val location = value as Location?
                val result2 = if (location != null && !location.isEmpty()) {
                    Logger.debug("LocalitySearchViewModel", "Retrieving city label")
                    val result = (viewModel.localitySearchSource.helper as CityLabelProvider)
                        .searchLocality(location = location)
                    when (result) {
                        is Success<*> -> {
                            Logger.debug("LocalitySearchViewModel", "City label retrieved successfully")
                            val savedStateHandle = viewModel.savedStateHandle
                            val state = savedStateHandle.b("LOCALITY_SEARCH_STATE_MODEL") as LocalitySearchStateModel?
                            val value = state?.copy(
                                isCancelButtonVisible = true
                            )
                            savedStateHandle.d(value, "LOCALITY_SEARCH_STATE_MODEL")
                            unwrap(result)
                        }
                        is ErrorState -> {
                            Logger.error(
                                "LocalitySearchViewModel",
                                "Error when retrieving city label",
                                unwrapError(result)
                            )
                            null
                        }
                        else -> {
                            // Thrown when the result is neither Success nor ErrorState; nothing is
                            // emitted in that case.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    null
                }
                downstream.emit(result2)
                return
            }
            else -> {
                // The emitted suggestion itself is not used; only its type is checked.
                val suggestion = value as LocalitySearchSuggestion?
                val result =
                    viewModel.localityEventSource.findSuggestions(
                        locationSearched = viewModel.args.currentLocation,
                        cityTypeFilter = viewModel.args.locationType
                    )
                val result2: Any
                when (result) {
                    is Success<*> -> {
                        val model = unwrap(result) as FrequentSuggestionModel?

                        val TYPE_INITIAL = 0

                        // Example: a model with typeOfList 0 gives true, while any other type or a
                        // null model gives false; this flag goes into the FrequentSearchList.
                        val z = model != null && model.typeOfList == TYPE_INITIAL

                        // isLoading is cleared on both success and error, before anything is
                        // emitted.
                        val savedStateHandle = viewModel.savedStateHandle
                        val state = savedStateHandle.b("LOCALITY_SEARCH_STATE_MODEL") as LocalitySearchStateModel?
                        savedStateHandle.d(state?.copy(isLoading = false), "LOCALITY_SEARCH_STATE_MODEL")
                        // A null model still yields a list, empty, paired with false.
                        result2 = FrequentSearchList(model?.searchSuggestionList ?: emptyList(), z)
                    }
                    is ErrorState -> {
                        Logger.error(
                            "LocalitySearchViewModel",
                            "Error when retrieving search list, onError:",
                            unwrapError(result)
                        )
                        val savedStateHandle = viewModel.savedStateHandle
                        val state = savedStateHandle.b("LOCALITY_SEARCH_STATE_MODEL") as LocalitySearchStateModel?
                        savedStateHandle.d(state?.copy(isLoading = false), "LOCALITY_SEARCH_STATE_MODEL")

                        // On error the default FrequentSearchList is emitted, so downstream still
                        // gets a value for this input.
                        result2 = FrequentSearchList()
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Emitted only after d has been given the updated model, in both branches.
                downstream.emit(result2)
                return
            }
        }
    }
}
