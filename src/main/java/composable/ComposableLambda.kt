@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composable

/**
 * A composable lambda: [block] is the composable function object, [key] identifies it in the
 * composition and [tracked] says whether its reads are tracked for recomposition.
 */
open class ComposableLambda private constructor(private val impl: androidx.compose.runtime.internal.ComposableLambdaImpl) :
    androidx.compose.runtime.internal.ComposableLambda by impl {

    constructor(tracked: Boolean, key: Int, block: Any) : this(androidx.compose.runtime.internal.ComposableLambdaImpl(key, tracked, AppComposerBlock(block)))

    /**
     * Makes the lambda run [block] from now on; compositions that called it are recomposed when
     * the block changed.
     */
    fun update(block: Any) {
        impl.update(AppComposerBlock(block))
    }
}

