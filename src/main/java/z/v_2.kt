package z

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** Fade transitions, for code that passes the defaults mask itself. */
object v_2 {

    /** The spring fades run on when no spec is given (medium-low stiffness, no bounce). */
    @JvmField
    val a: SpringSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow)

    /** A fade in from transparent, on [animationSpec] or, when null, on [a]. */
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): EnterTransition =
        fadeIn(animationSpec ?: a)

    /** A fade out to transparent, on [animationSpec] or, when null, on [a]. */
    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        fadeOut(animationSpec ?: a)
}
