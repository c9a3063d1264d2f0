package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Shows the view by growing it from no height to its wrapped height; [onEnd] runs once the view
 * has its full height.
 */
fun View.expandViewAnimated(onEnd: () -> Unit) {
    val parentWidth = (parent as? View)?.width ?: 0
    val widthSpec = if (parentWidth > 0) {
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetHeight = measuredHeight
    layoutParams.height = 0
    visibility = View.VISIBLE
    requestLayout()
    val animator = ValueAnimator.ofInt(0, targetHeight)
    animator.duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    animator.addUpdateListener {
        layoutParams.height = it.animatedValue as Int
        requestLayout()
    }
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Back to wrapping its content, so later changes of the text still resize the view.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
            onEnd()
        }
    })
    animator.start()
}
