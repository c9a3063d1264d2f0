package app.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Height animations that show or hide a view by growing it from nothing to its measured height,
 * or shrinking it from its laid-out height to nothing.
 */
object ViewAnimations {

    /** How long an expand or collapse takes, in milliseconds. */
    private const val DURATION_MS = 250L

    /**
     * Makes [view] visible and grows its height from 0 to the height it measures at, at the width
     * of its parent; [onEnd] runs when it has its full height, which it then wraps its content at.
     */
    @JvmStatic
    fun expand(view: View, onEnd: () -> Unit) {
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight

        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        view.requestLayout()
        animateHeight(view, 0, targetHeight) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
            onEnd()
        }
    }

    /**
     * Shrinks [view] from its laid-out height to 0 and then hides it (GONE), giving it back its
     * own height setting for the next time it shows.
     */
    @JvmStatic
    fun collapse(view: View) {
        val initialHeight = view.measuredHeight
        val originalHeight = view.layoutParams.height
        animateHeight(view, initialHeight, 0) {
            view.visibility = View.GONE
            view.layoutParams.height = originalHeight
            view.requestLayout()
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            duration = DURATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }
}
