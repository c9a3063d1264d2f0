/*
 * A horizontal scroll view that refuses all touch input, so it can only be scrolled from code. In
 * right-to-left layouts it posts a DelayedRunnable once, which runs later rather than during
 * construction.
 */
package it.mivenia.android.widget

import app.lifecycle.DelayedRunnable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

import resutils.isLayoutRtl

class NonSwipeableHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs, 0) {

    init {
        if (context.resources.isLayoutRtl()) {
            post(DelayedRunnable(this, 8))
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
