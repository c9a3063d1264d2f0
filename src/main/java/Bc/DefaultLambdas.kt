package Bc

/**
 * The lambdas that composables fall back to when a caller leaves one out; [kind] selects which.
 * Kind 22 is the item key of the replay list: it gives no key (null), so each row is keyed by its
 * position.
 */
class DefaultLambdas(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        22 -> null
        else -> throw IllegalArgumentException("No default lambda of kind $kind")
    }
}
