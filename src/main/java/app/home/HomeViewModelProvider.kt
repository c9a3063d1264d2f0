package app.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Store producer of a lazily created view model: the view model store of the owner that [owner]
 * resolves to. The owner is resolved on the first call, not at construction. [kind] is the
 * producer's variant number at the call site.
 */
class HomeViewModelProvider(
    private val owner: Lazy<*>,
    private val kind: Int,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}
