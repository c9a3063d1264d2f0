package app.ui.controls

import android.view.animation.Animation
import it.mivenia.android.widget.ToolbarSearchView

/**
 * Told about the animation that closes [searchView]'s toolbar: once it ends, [onEnd] runs (it
 * tells the screen that the search was closed).
 */
class SearchAnimationListener(
    private val searchView: ToolbarSearchView,
    private val onEnd: () -> Any?,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
