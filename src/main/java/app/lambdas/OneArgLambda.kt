package app.lambdas

import androidx.compose.runtime.DisposableEffectScope

/**
 * One-argument lambda whose behaviour is selected by [kind]; [captured] holds the value it
 * captured. Kind 16 is the effect of a lazy layout item ([I.r_2]): when the item leaves the
 * composition its cached content is dropped.
 */
class OneArgLambda(
    private val captured: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (kind) {
        16 -> {
            val item = captured as I.r_2
            (arg as DisposableEffectScope).onDispose { item.content = null }
        }
        else -> throw IllegalArgumentException("Unknown one-argument lambda kind $kind")
    }
}
