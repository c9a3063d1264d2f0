package it.mivenia.android.search.map.presentation.widget

import touch.TouchListener

import map.bundle.MapCallbacks

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Frame layout that notifies a listener when a touch starts or ends.
 */
class TouchableWrapper @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {
    /**
     * A listener for touch events.
     */
    var touchListener: TouchListener? = null

    // Whether touch events are dispatched
    private val touchEnabled = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!touchEnabled) {
            return false
        }
        when (ev.action) {
            // The listener must be a MapCallbacks, or the cast throws ClassCastException. Touch
            // down marks the map as touched and touch up clears it.
            MotionEvent.ACTION_DOWN -> if (touchListener != null) {
                (touchListener as MapCallbacks).owner.let {
                    it.cameraMoved = true
                    it.viewModel.updateGeneralState(isMapTouched = true)
                }
            }
            MotionEvent.ACTION_UP -> if (touchListener != null) {
                (touchListener as MapCallbacks).owner.let {
                    it.cameraMoved = true
                    it.viewModel.updateGeneralState(isMapTouched = false)
                }
            }
        }
        // Events still reach the children after the listener has been notified.
        return super.dispatchTouchEvent(ev)
    }

    // Sets the listener notified on touch down and touch up
    fun setOnTouchListener(onTouchListener: TouchListener) {
        touchListener = onTouchListener
    }
}
