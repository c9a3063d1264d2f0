package provider

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Reads what a view model lazy needs from a lazily resolved owner; [caseIndex] picks what: 15
 * the owner's view model store, 16 its creation extras (the owner's default extras, or none when
 * it has no default factory). The result type is the one the caller expects for that case.
 */
class LazyOwnerLambda<T>(
    private val owner: Lazy<Any?>,
    private val caseIndex: Int
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (caseIndex) {
        15 -> (owner.value as ViewModelStoreOwner).viewModelStore
        16 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        else -> throw IllegalArgumentException("Unknown owner producer $caseIndex")
    } as T
}
