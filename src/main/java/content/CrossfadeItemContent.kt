package content

import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import anim.AnimSpec
import anim.AnimTransition
import lambdas.ComposableBlock

/**
 * The content a crossfade draws for one [state]: [content] of that state, faded in while the
 * [transition] goes to it and out while it leaves, with [animationSpec]. [kind] is the variant id
 * its callers pass.
 */
class CrossfadeItemContent(
    private val kind: Int,
    private val content: ComposableBlock,
    private val transition: AnimTransition,
    private val animationSpec: AnimSpec,
    private val state: Any?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val alpha by transition.transition.animateFloat(transitionSpec = { animationSpec }, label = "") {
                if (it == state) 1f else 0f
            }
            Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                content.invoke(state, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
