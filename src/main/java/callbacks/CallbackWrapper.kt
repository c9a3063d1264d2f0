package callbacks

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Gives the owner a view model lazy takes its store from; [caseIndex] picks how: 19 [target] is
 * the owner itself (a fragment taking its view model from its own store), 20 [target] is a
 * producer of the owner and is asked for it, for a lazy owner.
 */
class CallbackWrapper(
    private val target: Any,
    private val caseIndex: Int,
) : () -> ViewModelStoreOwner {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner = when (caseIndex) {
        19 -> target as ViewModelStoreOwner
        20 -> (target as () -> ViewModelStoreOwner)()
        else -> throw IllegalArgumentException("Unknown owner producer $caseIndex")
    }
}
