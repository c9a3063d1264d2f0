package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The factory of a view model made by [create] with the SavedStateHandle of [owner]; for a fragment
 * the handle starts from its arguments.
 */
fun <VM : ViewModel> savedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    create: (SavedStateHandle) -> VM,
): ViewModelProvider.Factory = SavedStateFactory(owner, factory = create)
