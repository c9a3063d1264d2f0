/*
 * A single animator update listener that picks one of four behaviours by kind, casting target and
 * argument to the types that branch expects. Kind 2 drives an app bar's shape drawable progress.
 * Kind 0 forwards to SwipeDismissUpdates. Kind 1 invalidates an indicator drawable while its
 * animator is active. Any other kind pads a map adapter and reports the value. A kind paired with
 * the wrong target or argument types fails with ClassCastException on the first update.
 */
package app.lazy

import app.listing.map.MapViewModelInitializer
import app.galsatro.AppMapAdapter
import com.google.android.material.shape.MaterialShapeDrawable
import gms.auth.HashCombiner
import app.indicator.IndicatorAnimator
import app.indicator.IndicatorDrawable
import android.animation.ValueAnimator
import android.view.ViewGroup
import com.braze.ui.inappmessage.listeners.SwipeDismissTouchListener
import com.google.android.material.appbar.AppBarLayout

class AnimatorUpdateHandler(
    val kind: Int,
    val target: Any,
    val argument: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            2 -> {
                val animator = animation
                val appBarLayout = target as AppBarLayout
                val topInset = argument as MaterialShapeDrawable
                // Expects Float values, as a ValueAnimator.ofFloat animator gives; any other value
                // type fails this cast.
                val value = animator.animatedValue as Float
                topInset.setProgress(value)
                // The same animated fraction is pushed to the delegate and, when x is also a
                // MaterialShapeDrawable, to it as well.
                val it = appBarLayout.statusBarForeground
                if (it is MaterialShapeDrawable) {
                    it.setProgress(value)
                }
                // Any registered element in these lists is treated as an error
                val firstListeners = appBarLayout.r.iterator()
                if (firstListeners.hasNext()) {
                    throw HashCombiner.unsupportedElement(firstListeners)
                }
                val secondListeners = appBarLayout.s.iterator()
                if (secondListeners.hasNext()) {
                    throw HashCombiner.unsupportedElement(secondListeners)
                }
                return
            }
            0 -> {
                val animator = animation
                val swipeDismissTouchListener = target as SwipeDismissTouchListener
                val layoutParams = argument as ViewGroup.LayoutParams
                SwipeDismissUpdates.a(swipeDismissTouchListener, layoutParams, animator)
                return
            }
            1 -> {
                val drawable = target as IndicatorDrawable
                val state = argument as IndicatorAnimator
                // All three checks must pass; a stopped animator, zero activeFlags or a hidden
                // drawable leaves the drawable untouched.
                if (state.isRunning(true) && state.activeFlags != 0 && drawable.isVisible()) {
                    drawable.invalidateSelf()
                }
                return
            }
        }
        // Reached only for kinds other than 0, 1 and 2, since each of those branches returns.
        val animator = animation
        val appMapAdapter = target as AppMapAdapter
        val updateCounts = argument as MapViewModelInitializer
        val animatedValue = animator.animatedValue
        // The animator must produce Int values, as ValueAnimator.ofInt does; the same value sets
        // the adapter's padding and is passed on to updateCounts.
        val intValue = animatedValue as Int
        appMapAdapter.setPadding(0, intValue)
        updateCounts.invoke(intValue)
    }
}
