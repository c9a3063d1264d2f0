package app.lambdas

import androidx.compose.runtime.Composer

/**
 * The content of a context menu: on each call it builds the menu again in [scope] with [content]
 * (the builder, which adds the items) and composes the items.
 */
class ContentLambda(
    private val scope: C.d_2,
    private val content: Function1<*, *>
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        scope.clear()
        (content as (C.d_2) -> Any?).invoke(scope)
        scope.content(composer, 0)
        return Unit
    }
}
