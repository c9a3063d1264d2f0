/*
 * A NestedScrollView whose touch scrolling can be switched off at runtime. While scrollable is
 * false it neither intercepts nor consumes touches, so they pass through to children and parents.
 */
package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class LockableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs, 0) {

    var scrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }
}
