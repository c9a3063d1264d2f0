package helpers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/** Animations shared by the screens. */
object AnimationHelper {

    /** How long a fade lasts, in milliseconds. */
    private const val FADE_DURATION = 200L

    /**
     * Fades every view of [views] together from alpha [from] to [to]; the set is returned unstarted,
     * so the caller can add listeners first.
     */
    @JvmStatic
    fun fade(views: List<View>, from: Float, to: Float): AnimatorSet {
        val set = AnimatorSet()
        set.playTogether(views.map { ObjectAnimator.ofFloat(it, View.ALPHA, from, to) })
        set.duration = FADE_DURATION
        return set
    }
}
