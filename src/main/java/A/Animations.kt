package A

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/*
 * Compose's animation classes under the names the app's code uses.
 */

typealias AnimationSpec<T> = androidx.compose.animation.core.AnimationSpec<T>

typealias DecayAnimationSpec<T> = androidx.compose.animation.core.DecayAnimationSpec<T>

/** Animation specs. */
object e_2 {
    /**
     * A spring with the default damping and stiffness that settles once within
     * visibilityThreshold of its target; bit 1 of defaults marks the damping as not given.
     */
    @JvmStatic
    fun <T> i(defaults: Int, visibilityThreshold: T): SpringSpec<T> = spring(visibilityThreshold = visibilityThreshold)

    /**
     * A durationMillis long animation along easing, FastOutSlowInEasing when bit 3 of defaults
     * is set or no easing is given.
     */
    @JvmStatic
    fun <T> j(durationMillis: Int, defaults: Int, easing: Easing?): TweenSpec<T> =
        tween(durationMillis, 0, if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}

/** Animated values, for code that passes the composer itself. */
object i_2 {
    /** A dp value that animates to targetValue along animationSpec whenever targetValue changes. */
    @JvmStatic
    fun a(targetValue: Float, animationSpec: androidx.compose.animation.core.AnimationSpec<Dp>, composer: Composer): State<Dp> {
        var state: State<Dp>? = null
        val animate: @Composable () -> Unit = {
            state = animateDpAsState(Dp(targetValue), animationSpec, label = "DpAnimation")
        }
        @Suppress("UNCHECKED_CAST")
        (animate as (Composer, Int) -> Unit).invoke(composer, 1)
        return state!!
    }
}
