package animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * The slide of the map section's result list: the list moves vertically between two translations,
 * in pixels, so it can slide in from below the map and out again.
 */
object AreaShape {

    private const val DURATION_MS = 250L

    /**
     * An animator, not yet started, that moves [view] vertically from [fromY] to [toY] pixels of
     * translation; the caller plays it, alone or in a set.
     */
    @JvmStatic
    fun translationAnimator(view: View, fromY: Float, toY: Float): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY, toY).setDuration(DURATION_MS)
}
