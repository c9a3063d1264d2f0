/*
 * Keeps LinearLayoutManager's layout and replaces only smooth scrolling with a SnapScroller.
 */
package it.mivenia.android.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SnapScroller

/**
 * Linear layout manager whose smooth scrolls are performed by a [SnapScroller].
 */
class CenterLinearLayoutManager : LinearLayoutManager {

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) :
        super(context, attrs, defStyleAttr, defStyleRes)

    constructor(orientation: Int, reverseLayout: Boolean) : super(null, orientation, reverseLayout)

    /**
     * Each call builds a new scroller for the requested position. The state argument is not used.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = SnapScroller(recyclerView.context, 2)

        smoothScroller.targetPosition = position

        startSmoothScroll(smoothScroller)
    }
}
