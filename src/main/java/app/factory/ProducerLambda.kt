package app.factory

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The factory and creation-extras producers of a fragment's view model lazy, as
 * `by viewModels(ownerProducer = ...)` builds them; both resolve against the owner held by
 * [ownerLazy]. [kind] picks the role: 16 produces the factory (the owner's default factory, else
 * the one of the fragment in [source]); 15 produces the creation extras (those of the producer in
 * [source] when it gives any, else the owner's default extras, else empty extras).
 */
class ProducerLambda<T>(
    private val kind: Int,
    private val source: Any?,
    private val ownerLazy: Lazy<*>
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val owner = ownerLazy.value
        val result: Any = when (kind) {
            16 -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (source as Fragment).defaultViewModelProviderFactory
            15 -> ((source as? () -> Any?)?.invoke() as CreationExtras?)
                ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            else -> throw IllegalArgumentException("Unknown producer $kind")
        }
        return result as T
    }
}
