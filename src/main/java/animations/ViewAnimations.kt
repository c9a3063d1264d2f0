package animations

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Moves groups of views together.
 */
object ViewAnimations {

    private const val DURATION_MS = 250L

    /**
     * Slides every view of [views] vertically from [fromY] to [toY] pixels of translation, all at
     * once; [listener] hears the start and end of the whole move.
     */
    @JvmStatic
    fun animate(views: Array<View>, fromY: Int, toY: Int, listener: Animator.AnimatorListener?) {
        val set = AnimatorSet()
        set.playTogether(
            views.map { view ->
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY.toFloat(), toY.toFloat())
            }
        )
        set.duration = DURATION_MS
        if (listener != null) {
            set.addListener(listener)
        }
        set.start()
    }
}
