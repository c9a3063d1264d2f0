package fastscroll

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.controls.ScrollStateListener

/**
 * The fast scroll bars of a [RecyclerView]: a thumb on a track along the end edge (and the bottom
 * edge for horizontal content), shown while the list scrolls and hidden a moment after; the
 * vertical thumb can be dragged to scroll. The sizes and thumb positions are worked out by
 * [ScrollStateListener] (kind 2) on each scroll.
 *
 * [mState] is 0 while hidden, 1 while shown and 2 while the thumb is dragged.
 */
class FastScroller(
    recyclerView: RecyclerView,
    private val verticalThumbDrawable: Drawable,
    private val verticalTrackDrawable: Drawable,
    private val horizontalThumbDrawable: Drawable,
    private val horizontalTrackDrawable: Drawable,
    private val defaultWidth: Int,
    @JvmField val mScrollbarMinimumRange: Int,
    private val margin: Int
) : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {

    @JvmField
    val mRecyclerView: RecyclerView = recyclerView

    @JvmField
    var mRecyclerViewWidth = 0

    @JvmField
    var mRecyclerViewHeight = 0

    @JvmField
    var mNeedVerticalScrollbar = false

    @JvmField
    var mNeedHorizontalScrollbar = false

    @JvmField
    var mVerticalThumbCenterY = 0

    @JvmField
    var mVerticalThumbHeight = 0

    @JvmField
    var mHorizontalThumbCenterX = 0

    @JvmField
    var mHorizontalThumbWidth = 0

    @JvmField
    var mState = STATE_HIDDEN

    private var dragStartY = 0f

    private val hideRunnable = Runnable { setState(STATE_HIDDEN) }

    init {
        recyclerView.addItemDecoration(this)
        recyclerView.addOnItemTouchListener(this)
        recyclerView.addOnScrollListener(ScrollStateListener(this, 2))
    }

    /** Moves to [state]: shown bars hide after a delay, a dragged bar stays until released. */
    fun setState(state: Int) {
        mRecyclerView.removeCallbacks(hideRunnable)
        mState = state
        if (state == STATE_VISIBLE) {
            mRecyclerView.postDelayed(hideRunnable, HIDE_DELAY_AFTER_VISIBLE_MS)
        }
        mRecyclerView.invalidate()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (mRecyclerViewWidth != mRecyclerView.width || mRecyclerViewHeight != mRecyclerView.height) {
            // Sizes changed: they are measured again and the bars wait for the next scroll.
            mRecyclerViewWidth = mRecyclerView.width
            mRecyclerViewHeight = mRecyclerView.height
            setState(STATE_HIDDEN)
            return
        }
        if (mState == STATE_HIDDEN) {
            return
        }
        if (mNeedVerticalScrollbar) {
            val left = mRecyclerViewWidth - defaultWidth
            val top = mVerticalThumbCenterY - mVerticalThumbHeight / 2
            verticalTrackDrawable.setBounds(left, 0, mRecyclerViewWidth, mRecyclerViewHeight)
            verticalTrackDrawable.draw(canvas)
            verticalThumbDrawable.setBounds(left, top, mRecyclerViewWidth, top + mVerticalThumbHeight)
            verticalThumbDrawable.draw(canvas)
        }
        if (mNeedHorizontalScrollbar) {
            val top = mRecyclerViewHeight - defaultWidth
            val left = mHorizontalThumbCenterX - mHorizontalThumbWidth / 2
            horizontalTrackDrawable.setBounds(0, top, mRecyclerViewWidth, mRecyclerViewHeight)
            horizontalTrackDrawable.draw(canvas)
            horizontalThumbDrawable.setBounds(left, top, left + mHorizontalThumbWidth, mRecyclerViewHeight)
            horizontalThumbDrawable.draw(canvas)
        }
    }

    private fun isOnVerticalThumb(x: Float, y: Float): Boolean =
        mNeedVerticalScrollbar &&
            x >= mRecyclerViewWidth - defaultWidth - margin &&
            y >= mVerticalThumbCenterY - mVerticalThumbHeight / 2 &&
            y <= mVerticalThumbCenterY + mVerticalThumbHeight / 2

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        if (mState == STATE_VISIBLE && event.action == MotionEvent.ACTION_DOWN && isOnVerticalThumb(event.x, event.y)) {
            dragStartY = event.y
            setState(STATE_DRAGGING)
            return true
        }
        return mState == STATE_DRAGGING
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
        if (mState != STATE_DRAGGING) {
            return
        }
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val range = mRecyclerView.computeVerticalScrollRange()
                val extent = mRecyclerViewHeight
                if (extent > 0 && range > extent) {
                    // The thumb moves over the track as the content moves over its range.
                    val scrolled = ((event.y - dragStartY) * range / extent).toInt()
                    if (scrolled != 0) {
                        mRecyclerView.scrollBy(0, scrolled)
                    }
                }
                dragStartY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setState(STATE_VISIBLE)
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    companion object {
        const val STATE_HIDDEN = 0
        const val STATE_VISIBLE = 1
        const val STATE_DRAGGING = 2
        private const val HIDE_DELAY_AFTER_VISIBLE_MS = 1500L
    }
}
