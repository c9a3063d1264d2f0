package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import anim.AnimSpec
import anim.AnimTransition
import app.util5.Strings
import keys.KeyFunction
import ui.ModifierCompanion

/**
 * Recomposes a crossfade with the arguments it was last composed with: [Strings.crossfade] of the
 * target state [target] for [kind] 3, [Strings.transitionCrossfade] of the transition [target]
 * for [kind] 4. [key] is the crossfade's label, or the transition crossfade's content key.
 */
class CrossfadeRestart(
    private val target: Any?,
    private val modifier: Modifier?,
    private val animationSpec: AnimSpec,
    private val key: Any?,
    private val content: ComposableBlock,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        val flags = U.d_2.E(changed or 1)
        when (kind) {
            3 -> Strings.crossfade(
                target as Boolean?, modifier as ModifierCompanion?, animationSpec, key as String?, content, composer, flags,
            )
            else -> Strings.transitionCrossfade(
                target as AnimTransition, modifier ?: Modifier, animationSpec, key as KeyFunction?, content, composer, flags,
            )
        }
    }
}
