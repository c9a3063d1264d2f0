package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** View model factories. */
object ViewModelHelper {
    /**
     * A factory that builds the view model with [create] from a saved-state handle, which starts
     * from the fragment's arguments.
     */
    @JvmStatic
    fun <VM : ViewModel> savedStateFactory(fragment: Fragment, create: (SavedStateHandle) -> VM): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                create(handle) as T
        }
}
