package app.callbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * A login screen whose view model is built by a saved-state factory from a [SocialLoginCallback]
 * (ViewModelFactoryProvider kind 8): it owns the saved state and the view model store.
 */
interface LoginScreen : SavedStateRegistryOwner, ViewModelStoreOwner
