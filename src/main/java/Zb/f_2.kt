package Zb

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * The transition of an animated content, chosen by [mode]: 11 cross-fades the two states over
 * 300 ms while the size follows; any other mode cross-fades with the default timing.
 */
class f_2(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val transitionScope = scope as AnimatedContentTransitionScope<Any?>
        val transform: ContentTransform = if (mode == 11) {
            fadeIn(tween(300)) togetherWith fadeOut(tween(300))
        } else {
            fadeIn() togetherWith fadeOut()
        }
        return with(transitionScope) { transform using SizeTransform(clip = false) }
    }
}
