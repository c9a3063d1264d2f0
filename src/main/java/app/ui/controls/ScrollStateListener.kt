/*
 * Reacts to RecyclerView scrolls in a way chosen by core, acting on the object passed as label.
 * With 0 it shrinks or extends an ExtendedScrollFloatingActionButton by scroll direction and
 * offset. With 2 it recomputes whether a FastScroller needs each scrollbar, and its thumb
 * positions and sizes. Other values only call the base onScrolled.
 */
package app.ui.controls

import fastscroll.FastScroller
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.widget.ExtendedScrollFloatingActionButton

class ScrollStateListener
(val label: Any, val core: Int) : RecyclerView.OnScrollListener() {
	override fun onScrolled(recyclerView: RecyclerView, n: Int, n1: Int) {
		when (core) {
			0 -> {
				super.onScrolled(recyclerView, n, n1)
				// 0 when scrolling down, 1 otherwise
				val direction = if (n1 > 0) 0 else 1
				val verticalOffset = recyclerView.computeVerticalScrollOffset()
				val c = (label as ExtendedScrollFloatingActionButton)
				// It shrinks only while extended, moving down and past the threshold, and extends
				// only while shrunk, not moving down and below it. An offset equal to the
				// threshold changes nothing.
				if (direction == 0 && c.isExtended && verticalOffset > c.fabShrinkThreshold) {
					c.performTransition(2)
				} else if (direction == 1 && !c.isExtended && (verticalOffset < c.fabShrinkThreshold)) c.performTransition(3)
			}

			2 -> {
				val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
				val verticalOffset = recyclerView.computeVerticalScrollOffset()
				val c = label as FastScroller
				val verticalRange = c.mRecyclerView.computeVerticalScrollRange()
				val align = c.mRecyclerViewHeight
				val softSpace = c.mScrollbarMinimumRange
				c.mNeedVerticalScrollbar = verticalRange - align > 0 && align >= softSpace
				val horizontalRange = c.mRecyclerView.computeHorizontalScrollRange()
				val end = c.mRecyclerViewWidth
				val needHorizontal = horizontalRange - end > 0 && end >= softSpace
				c.mNeedHorizontalScrollbar = needHorizontal
				if (c.mNeedVerticalScrollbar || needHorizontal) {
					if (c.mNeedVerticalScrollbar) {
						val height = align.toFloat()
						// With height 1000, range 4000 and offset 1000, the centre is (500 + 1000)
						// * 1000 / 4000 = 375 and the thumb height is 1000 * 1000 / 4000 = 250.
						c.mVerticalThumbCenterY = ((height / 2.0f + verticalOffset) * height / verticalRange).toInt()
						c.mVerticalThumbHeight = Math.min(align, align * align / verticalRange)
					}
					if (c.mNeedHorizontalScrollbar) {
						val width = end.toFloat()
						c.mHorizontalThumbCenterX = ((width / 2.0f + horizontalOffset) * width / horizontalRange).toInt()
						c.mHorizontalThumbWidth = Math.min(end, end * end / horizontalRange)
					}
					// States other than 0 and 1 are left unchanged while a bar is needed.
					if (c.mState == 0 || c.mState == 1) c.setState(1)
				} else if (c.mState != 0) c.setState(0)
			}

			else -> super.onScrolled(recyclerView, n, n1)
		}
	}

	override fun onScrollStateChanged(recyclerView: RecyclerView, n: Int) {
		// Scroll state changes need no handling and the base implementation is not called.
	}
}
