package ownerproducers

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model store owner a producer gives, for a lazy owner; [caseIndex] 26 asks
 * [producer] for it.
 */
class OwnerInitializer(
    private val producer: () -> Any,
    private val caseIndex: Int
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = when (caseIndex) {
        26 -> producer() as ViewModelStoreOwner
        else -> throw IllegalArgumentException("Unknown owner initializer $caseIndex")
    }
}
