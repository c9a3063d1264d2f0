package app.animation

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces the owner whose store keeps a view model, as `by viewModels(ownerProducer = ...)`
 * does; [caseIndex] picks how: 11 gives [source] itself (a fragment), 12 asks the producer in
 * [source] for it.
 */
class OwnerProducerLambda(
    private val source: Any,
    private val caseIndex: Int
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = when (caseIndex) {
        11 -> source as ViewModelStoreOwner
        12 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
        else -> throw IllegalArgumentException("Unknown owner producer $caseIndex")
    }
}
