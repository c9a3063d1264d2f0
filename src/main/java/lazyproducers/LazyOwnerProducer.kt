package lazyproducers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Reads what a view model lazy needs from a lazily resolved owner; [caseIndex] picks what: 28
 * the owner's view model store, 29 its creation extras (the owner's default extras, or none when
 * it has no default factory).
 */
class LazyOwnerProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any = when (caseIndex) {
        28 -> owner.value.viewModelStore
        29 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        else -> throw IllegalArgumentException("Unknown owner producer $caseIndex")
    }
}
