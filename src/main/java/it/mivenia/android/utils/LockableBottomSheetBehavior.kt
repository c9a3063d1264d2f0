/*
 * Extends BottomSheetBehavior so that touch, drag and nested-scroll handling can be switched off
 * at runtime. While isEnabled is false, every overridden callback skips the base class and either
 * returns false or does nothing, so the sheet keeps its current state. isNestedScrollEnabled is
 * narrower: it only stops the sheet from joining new nested scrolls started by a scrolling child,
 * while direct dragging of the sheet keeps working.
 */
package it.mivenia.android.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.jvm.JvmOverloads

/**
 * A [BottomSheetBehavior] with locking mechanism support.
 * Set [isEnabled] to false to lock the bottom sheet in place.
 */
class LockableBottomSheetBehavior<V : View> @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BottomSheetBehavior<V>(context, attrs) {

    var isEnabled = true
    /**
     * Checked only in onStartNestedScroll, so a nested scroll the sheet has already accepted keeps
     * running until it stops.
     */
    var isNestedScrollEnabled = true

    // region Overrides

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) = when {
        isEnabled -> super.onInterceptTouchEvent(parent, child, event)
        else -> false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Skipping the base call leaves consumed untouched, so the scrolling child keeps the whole
        // dy.
        if (isEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return when {
            // Returning false means the sheet takes no part in this nested scroll, so the child
            // scrolls on its own.
            isEnabled && isNestedScrollEnabled -> super.onStartNestedScroll(
                coordinatorLayout,
                child,
                directTargetChild,
                target,
                axes,
                type
            )
            else -> false
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (isEnabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) = when {
        isEnabled -> super.onTouchEvent(parent, child, event)
        else -> false
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ) = when {
        isEnabled -> super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        else -> false
    }

    // endregion
}
