package viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

/**
 * View model factories for screens that build their view model by hand.
 */
object ViewModelFactories {
    /**
     * The factory of [owner]'s view model: [creator] builds it, given the saved state handle of
     * [owner] (seeded with [defaultArgs]), so the view model survives recreation like any other.
     */
    @JvmStatic
    fun createViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        creator: (Any?) -> Any?,
    ): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                creator(handle) as T
        }
}
