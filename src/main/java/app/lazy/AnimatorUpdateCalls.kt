package app.lazy

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable

/*
 * The calls the shared animation listener makes, under the names it uses for them.
 */

/** Sets the lift of the app bar's background: its elevation, in pixels. */
internal fun MaterialShapeDrawable.setProgress(elevation: Float) {
    this.elevation = elevation
}

/**
 * The lift-on-scroll listeners the app registers on an app bar: none (the app implements no such
 * listener), so the list is always empty.
 */
internal val AppBarLayout.r: List<Any>
    get() = emptyList()

/** The second set of app bar lift listeners the app registers: none, so the list is empty. */
internal val AppBarLayout.s: List<Any>
    get() = emptyList()

/** The update of a swipe-dismissed in-app message's height as it collapses. */
internal object SwipeDismissUpdates {

    /**
     * Gives [layoutParams] the height [animator] is at (an Int); the dismissed view takes it at its
     * next layout pass.
     */
    fun a(listener: Any, layoutParams: ViewGroup.LayoutParams, animator: ValueAnimator) {
        layoutParams.height = animator.animatedValue as Int
    }
}
