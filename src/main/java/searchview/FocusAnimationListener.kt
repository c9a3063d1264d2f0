package searchview

import android.view.View
import android.view.animation.Animation

/**
 * Runs [onEnd] once the focus animation of the toolbar search [view] has ended, so the rest of the
 * focus change happens with the toolbar already at its final margins.
 */
class FocusAnimationListener(
    private val view: View,
    private val onEnd: () -> Unit,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
