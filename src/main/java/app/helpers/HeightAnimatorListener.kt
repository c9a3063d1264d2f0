/*
 * Applies each animated integer as the view's height while it is below targetHeight, then sets the
 * height to WRAP_CONTENT (-2) so the view sizes to its content.
 */
package app.helpers

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorListener(val view: View, val targetHeight: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val intValue = animation.animatedValue as Int
        val view = this.view
        val layoutParams = view.layoutParams
        if (targetHeight > intValue) {
            layoutParams.height = intValue
            view.layoutParams = layoutParams
        } else {
            layoutParams.height = -2
            view.layoutParams = layoutParams
        }
    }
}
