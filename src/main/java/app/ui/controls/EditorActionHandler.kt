/*
 * Handles the keyboard action key for one of three owners chosen by type. Type 0 forwards to the
 * search view and returns its result. The other types act only on the search action and then
 * return false, so the event is never reported as consumed and the default editor handling still
 * runs.
 */
package app.ui.controls

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.locality.flow.LocalitySearchFragment
import app.locality.location.SearchLocation
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import it.mivenia.android.widget.ToolbarSearchView
import text.TextChecks
import tracking.MapSearchEvent

/**
 * Editor action listener that runs the action of the owner selected by [type].
 */
class EditorActionHandler(
    private val delegate: Any,
    private val type: Int
) : TextView.OnEditorActionListener {

    /**
     * Handles an editor action on [view] for the owner selected by [type].
     *
     * @return Whether the event was consumed.
     */
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (this.type) {
            0 -> {
                return (this.delegate as ToolbarSearchView).onEditorAction(view, actionId, event)
            }

            1 -> {
                val fragment = this.delegate as LocalitySearchFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val viewModel = fragment.viewModel
                    val suggestion: LocalitySearchSuggestion? =
                        if (viewModel.currentState().suggestions.isNotEmpty()) {
                            viewModel.currentState().suggestions.first()
                        } else {
                            viewModel.selectedSuggestion.value
                        }
                    if (suggestion != null) {
                        viewModel.onSuggestionSelected(suggestion)
                    }
                }
                // The keyboard is hidden after any editor action in this branch, not only after a
                // search.
                fragment.hideKeyboard()
            }

            else -> {
                // Acts only on the search action when the field holds text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && TextChecks.hasText(view.text)) {
                    val activity = this.delegate as SearchLocationOnMapActivity
                    // The first entry of the address list is taken as the location; an empty list
                    // gives null and nothing happens.
                    val location = activity.addressAdapter.currentList.firstOrNull() as SearchLocation?
                    if (location != null) {
                        val viewModel = activity.viewModel
                        // The keyboard search is tracked before the map moves to the location and
                        // selects it.
                        viewModel.tracker.track(MapSearchEvent.KEYBOARD_SEARCH)
                        viewModel.showLocation(location)
                        viewModel.selectLocation(location)
                    }
                }
            }

        }
        return false
    }
}
