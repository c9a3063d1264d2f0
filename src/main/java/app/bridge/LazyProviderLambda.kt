package app.bridge

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Reads what a view model lazy needs from a lazily produced owner, as `by viewModels()` does;
 * [caseIndex] picks what: 7 the owner's view model store, 8 its creation extras (the owner's
 * default extras, or none when it has no default factory).
 */
class LazyProviderLambda(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any = when (caseIndex) {
        7 -> owner.value.viewModelStore
        8 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        else -> throw IllegalArgumentException("Unknown lazy provider $caseIndex")
    }
}
