package app.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreLambda<T>(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>, private val kind: Int
) : () -> T {
    // These kinds supply the owner's creation extras, all others its view model store; T is the
    // one the caller expects (the store or the extras)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        // Owners that do not provide default creation extras fall back to CreationExtras.Empty
        // rather than null.
        1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25, 28 -> {
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }

        else -> viewModelLazy.value.viewModelStore
    } as T
}
