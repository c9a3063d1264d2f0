package app.ui.compose

import androidx.compose.runtime.Composer

/**
 * An empty content lambda, like [ContentLambda]: it emits nothing and only lets the composer skip
 * to the group end when nothing changed.
 */
class CacheFormat private constructor() : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // In the low two bits, the value 2 means nothing changed; only then, and only while the
        // composer is skipping, is the group end jumped to.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        @JvmField
        val instance: CacheFormat = CacheFormat()
    }
}
