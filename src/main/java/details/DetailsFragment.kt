package details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.controls.ComposeContentLambda
import kotlinx.coroutines.flow.StateFlow

/**
 * A details screen drawn in Compose: its content (the default kind of [ComposeContentLambda])
 * follows the state of [viewModel].
 */
class DetailsFragment : Fragment() {

    val viewModel: DetailsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val content = ComposeContentLambda(this@DetailsFragment, DEFAULT_CONTENT)
            setContent { content(currentComposer, 0) }
        }

    private companion object {
        /** Any kind ComposeContentLambda does not list draws this screen. */
        const val DEFAULT_CONTENT = 9
    }
}

/** The details screen's state: the arguments it was opened with, kept in the saved state. */
class DetailsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val uiState: StateFlow<Bundle?> = savedStateHandle.getStateFlow("details_args", null)
}
