package searchview

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

/**
 * Moves the toolbar's left, right and top margins from their old values to the new ones while the
 * animation runs; the bottom margin stays at [oldBottom]. The margins are written into the shared
 * [params] and [view] is laid out again on every step.
 */
class ToolbarMarginAnimation(
    private val params: LinearLayout.LayoutParams,
    private val oldLeft: Int,
    private val left: Int,
    private val oldRight: Int,
    private val right: Int,
    private val oldTop: Int,
    private val top: Int,
    private val oldBottom: Int,
    private val view: View,
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        params.setMargins(
            step(oldLeft, left, interpolatedTime),
            step(oldTop, top, interpolatedTime),
            step(oldRight, right, interpolatedTime),
            oldBottom,
        )
        view.requestLayout()
    }

    // The value a fraction of the way from the old margin to the new one; 1 gives the new margin.
    private fun step(from: Int, to: Int, fraction: Float): Int =
        from + ((to - from) * fraction).toInt()

    override fun willChangeBounds(): Boolean = true
}
