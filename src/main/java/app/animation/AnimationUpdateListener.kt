package app.animation

import android.animation.ValueAnimator
import androidx.core.view.ViewCompat
import base.BaseToolbarFragment

/**
 * Update listener of an animation run for [target], selected by [kind]. Kind 4 animates the
 * elevation of the toolbar of a [BaseToolbarFragment]; a fragment without a toolbar is left as it
 * is. Other kinds ignore the updates.
 */
class AnimationUpdateListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            4 -> {
                val toolbar = (target as BaseToolbarFragment).toolbar ?: return
                ViewCompat.setElevation(toolbar, animation.animatedValue as Float)
            }
        }
    }
}
