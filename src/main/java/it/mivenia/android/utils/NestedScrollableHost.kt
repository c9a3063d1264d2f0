/*
 * Decides for each gesture whether the parent view may take over touches from the single child
 * this FrameLayout hosts. On ACTION_DOWN it blocks parent interception. On each move past the
 * touch slop it compares weighted distances along and across its orientation. A gesture that runs
 * across the axis is released to the parent. A gesture that runs along the axis is kept only while
 * the child can still scroll that way.
 */
package it.mivenia.android.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import app.attr.StyleableAttrs

import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    // 0 is horizontal, 1 is vertical
    var orientation = 0
    var userInputEnabled = true

    private val child: View?
        get() {
            if (childCount > 0) {
                return getChildAt(0)
            }
            return null
        }

    init {
        context.obtainStyledAttributes(attr, StyleableAttrs.ATTR_SET_24, 0, 0).apply {
            orientation = getInt(0, 0)
            recycle()
        }
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                // Movement along the orientation is halved, so movement across it must clearly
                // dominate. For example, with horizontal orientation, dx 30 and dy 20 give 15 and
                // 20, so dy wins and the parent gets the gesture.
                val scaledDx = abs(dx) * (if (this.orientation == 0) .5f else 1f)
                val scaledDy = abs(dy) * (if (this.orientation == 0) 1f else .5f)

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (this.orientation == 0) {
                        if (scaledDy > scaledDx) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        } else {
                            parent.requestDisallowInterceptTouchEvent(startInterceptRequestParentScroll(dx));
                        }
                    } else {
                        if (scaledDy > scaledDx) {
                            parent.requestDisallowInterceptTouchEvent(startInterceptRequestParentScroll(dy));
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private fun startInterceptRequestParentScroll(orientation: Float): Boolean {
        // When user input is off, the parent is always allowed to intercept.
        if (!userInputEnabled) {
            return false
        }
        // The child is asked whether it can scroll opposite to the finger's movement; for example,
        // a delta of -40 asks about direction 1.
        val offsetFromStart = -sign(orientation).toInt()
        return when (this.orientation) {
            0 -> this.child?.canScrollHorizontally(offsetFromStart)
            1 -> this.child?.canScrollVertically(offsetFromStart)
            else -> throw IllegalArgumentException()
        } ?: false
    }

}
