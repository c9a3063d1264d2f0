package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine scopes, saved state and view model stores of the lifecycle owners.
 */
object T_2 {

    /**
     * The scope of [viewModel], cancelled when it is cleared.
     */
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * The scope of [owner]'s lifecycle, cancelled when it is destroyed.
     */
    @JvmStatic
    fun i(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /**
     * The saved state handle of the view model being created with [extras].
     */
    @JvmStatic
    fun d(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    @JvmStatic
    fun j(owner: ViewModelStoreOwner): ViewModelStore = owner.viewModelStore
}
