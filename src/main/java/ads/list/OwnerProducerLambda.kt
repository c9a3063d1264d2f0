package ads.list

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces the owner whose store keeps the view model of a saved ads sheet, as
 * `by viewModels(ownerProducer = ...)` does; [kind] picks how: 1 gives [source] itself (the
 * fragment), 2 asks the producer in [source] for it.
 */
class OwnerProducerLambda(
    private val source: Any,
    private val kind: Int,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = when (kind) {
        1 -> source as ViewModelStoreOwner
        2 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
        else -> throw IllegalArgumentException("Unknown owner producer $kind")
    }
}
