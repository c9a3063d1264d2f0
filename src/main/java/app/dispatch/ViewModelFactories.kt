package app.dispatch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The Kotlin forms of [ViewModelFactoryProvider] that screens hand to viewModels as their
 * factory: the view model is made by the given function instead of by a kind.
 */

/** A factory whose view models are made by [initializer], which needs nothing. */
fun <VM : ViewModel> ViewModelFactoryProvider(initializer: () -> VM): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = initializer() as T

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = initializer() as T
    }

/**
 * A factory whose view models are made by [create] from the saved state handle of the screen
 * asking, built from the creation extras it passes.
 */
fun <VM : ViewModel> ViewModelFactoryProvider(create: SavedStateViewModelCreator<VM>): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            create.create(extras.createSavedStateHandle()) as T
    }

/** Makes a view model from the saved state handle of the screen asking for it. */
fun interface SavedStateViewModelCreator<VM : ViewModel> {
    fun create(savedStateHandle: SavedStateHandle): VM
}
