package app.store

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The store producer of a view model lazy, as `by viewModels(ownerProducer = ...)` builds it:
 * [kind] 5 gives the view model store of the owner held by [ownerLazy].
 */
class StoreProducer(
    private val ownerLazy: Lazy<*>,
    private val kind: Int
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = when (kind) {
        5 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        else -> throw IllegalArgumentException("Unknown store producer $kind")
    }
}
