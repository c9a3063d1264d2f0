package app.ui.controls

import android.view.View
import android.widget.TextView
import app.locality.flow.LocalitySearchFragment
import app.locality.flow.LocalitySearchStateModel

/**
 * Focus listener that runs the focus action of the owner selected by [type].
 */
class FocusChangeListener(
    private val delegate: Any,
    private val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (type) {
            3 -> {
                // The locality search shows its cancel button while the field is focused or holds
                // text, so a typed search can still be cleared after the keyboard is closed.
                val fragment = delegate as LocalitySearchFragment
                val hasText = !(view as? TextView)?.text.isNullOrEmpty()
                val savedStateHandle = fragment.viewModel.savedStateHandle
                val state = savedStateHandle.get<LocalitySearchStateModel>("LOCALITY_SEARCH_STATE_MODEL")
                // Without a saved state there is nothing to update.
                savedStateHandle["LOCALITY_SEARCH_STATE_MODEL"] =
                    state?.copy(isCancelButtonVisible = hasFocus || hasText)
            }

            else -> Unit
        }
    }
}
