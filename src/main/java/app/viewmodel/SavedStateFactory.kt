package app.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Makes a view model with the [SavedStateHandle] of [owner], through [factory]. The handle starts
 * from [defaultArgs]; for a fragment these are its arguments unless others are given.
 */
class SavedStateFactory<VM : ViewModel>(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = (owner as? Fragment)?.arguments,
    private val factory: (SavedStateHandle) -> VM,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        factory(handle) as T
}
