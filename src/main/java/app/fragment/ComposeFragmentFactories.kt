package app.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/*
 * The factories and callbacks [ComposeFragment] registers, under the names it uses.
 */

/**
 * Takes the result of the login screen (kind 0) or of an opened thread (kind 1), an activity
 * result, to [LoginResultHandler].
 */
class ActivityResultHandler(fragment: ComposeFragment, kind: Int) : ActivityResultCallback<Any?> {
    private val handler = LoginResultHandler(fragment, kind)

    override fun onActivityResult(result: Any?) {
        handler.onActivityResult(result as ActivityResult)
    }
}

/** Builds the threads view model (kind 0) or handles a login result (kind 1); see [ViewModelFactory]. */
typealias ViewModelInitializer = ViewModelFactory

/** Builds the login state (kind 0) or launches the login screen (kind 1); see [LoginFlowProvider]. */
typealias UpdatePromptInitializer = LoginFlowProvider

/**
 * The view model factory of [fragment]: the view model is built by [creator] from the fragment's
 * saved state. Kind 0 is the threads list, the only kind there is.
 */
class DataProcessor(
    private val kind: Int,
    private val fragment: ComposeFragment,
    private val creator: ViewModelFactory,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                creator(handle) as T
        }
}
