/*
 * Resolves a lazily supplied owner, then returns its ViewModelStore or its default creation
 * extras, depending on kind.
 */
package app.picker

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerStoreLambda(
    private val lazyOwner: Lazy<*>,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        val owner = lazyOwner.value
        return when (kind) {
            1, 3, 5, 7, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> (owner as ViewModelStoreOwner).viewModelStore
            else -> {
                val ownerWithExtras = owner as? HasDefaultViewModelProviderFactory
                // Owners without a default factory fall back to empty extras; a listed kind on an
                // owner that is not a ViewModelStoreOwner throws ClassCastException.
                ownerWithExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
