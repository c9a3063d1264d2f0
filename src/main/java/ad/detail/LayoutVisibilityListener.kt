/*
 * Animator listener that shows or hides a LinearLayout around an animation. Mode 0 sets it GONE
 * when the animation ends, and mode 1 sets it VISIBLE when it starts; other cases fall through to
 * the adapter.
 */
package ad.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

class LayoutVisibilityListener(
    val layout: LinearLayout,
    private val mode: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> layout.visibility = View.GONE
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            1 -> layout.visibility = View.VISIBLE
            else -> super.onAnimationStart(animation)
        }
    }
}
