/*
 * Handles clicks on FiltersActivity. mode 0 applies the filters: text still typed into a tag list
 * filter is first added to its values, then the whole state is validated. A failed validation
 * posts a ValidationError event, or only logs it when there is no reason text. A passing
 * validation launches applyFilters in the view model's scope. Any other mode closes the activity
 * with its finishing transition.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.filters.events.ValidationError
import app.logging.Logger
import app.util.isValidTag
import it.mivenia.android.filters.presentation.FiltersActivity
import kotlinx.coroutines.launch

internal class FiltersActivityClickListener(
    private val activity: FiltersActivity,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val viewModel = activity.viewModel
                val filtersState = viewModel.filtersState
                // Text still typed into a tag list is added to its values before validating
                for (filter in viewModel.filters.value) {
                    if (filter.type == "rowtaglist") {
                        var text = filter.value?.toString()
                        // A blank value counts as having no tags yet.
                        if (text.isNullOrBlank()) {
                            text = null
                        }
                        val input = filter.input
                        // Input is added only if isValidTag accepts it. For example, value "a,b"
                        // with input "c" gives ["a", "b", "c"].
                        if (input != null && isValidTag(input)) {
                            val values = text?.split(",") ?: emptyList()
                            filtersState.updateValue(filter, values + input, "")
                        }
                    }
                }
                val validation = filtersState.validate()
                if (!validation.isValid) {
                    val reason = validation.reason
                    if (reason.isEmpty()) {
                        Logger.e("FiltersViewModel", "Reason null", null)
                    } else {
                        viewModel.events.value = ValidationError(reason)
                    }
                } else {
                    // Whether the current search has status 4 is read now and passed to
                    // applyFilters.
                    val hasStatusFour = viewModel.searchState.search?.status == 4
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.applyFilters(hasStatusFour)
                    }
                }
            }

            else -> activity.supportFinishAfterTransition()
        }
    }
}
