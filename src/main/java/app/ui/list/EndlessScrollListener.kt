package app.ui.list

import app.mapsearch.ScrollCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(private val layoutManager: LinearLayoutManager, private val onLoadMore: (Int, Int, RecyclerView) -> Any?, private val onPageChanged: ScrollCallback? = null) : RecyclerView.OnScrollListener() {
    private var previousItemCount: Int = 0
    private var waitingForLoad: Boolean = true
    private var pageNumber: Int = 0
    /**
     * Load is triggered when fewer than this many items remain past the last visible one.
     */
    var threshold: Int = 5
    private var scrollOffset: Int = 0
    private var lastCompletelyVisiblePosition: Int = 0

    /** The item count when the last page arrived; a list that reloads sets it back to 0. */
    var previousTotal: Int
        get() = previousItemCount
        set(value) { previousItemCount = value }

    /** The number of the last page requested; a list that reloads sets it back to 0. */
    var currentPage: Int
        get() = pageNumber
        set(value) { pageNumber = value }

    /** Whether a requested page is still awaited, so no further page is requested. */
    var isLoading: Boolean
        get() = waitingForLoad
        set(value) { waitingForLoad = value }

    init {
        // Scaled by span count so a grid keeps about five rows of lead, e.g. 3 spans gives 15
        // items.
        if (layoutManager is GridLayoutManager) threshold *= layoutManager.spanCount
    }

    /**
     * Same as the primary constructor, with [threshold] rows of lead in place of five; a grid
     * scales it by its span count the same way.
     */
    constructor(layoutManager: LinearLayoutManager, onLoadMore: (Int, Int, RecyclerView) -> Any?, onPageChanged: ScrollCallback?, threshold: Int) : this(layoutManager, onLoadMore, onPageChanged) {
        this.threshold = if (layoutManager is GridLayoutManager) threshold * layoutManager.spanCount else threshold
    }

    /**
     * Same as the primary constructor, for an [onLoadMore] that reads neither the page nor the
     * item count.
     */
    constructor(layoutManager: LinearLayoutManager, onLoadMore: () -> Any?, onPageChanged: ScrollCallback?) :
        this(layoutManager, { _: Int, _: Int, _: RecyclerView -> onLoadMore() }, onPageChanged)

    /**
     * Same as the primary constructor with [threshold], for an [onLoadMore] that reads neither the
     * page nor the item count and an [onPositionChanged] that reads only the new first position.
     */
    constructor(layoutManager: LinearLayoutManager, onLoadMore: () -> Any?, onPositionChanged: (Int) -> Unit, threshold: Int) :
        this(layoutManager, { _: Int, _: Int, _: RecyclerView -> onLoadMore() }, { position: Int, _: Int -> onPositionChanged(position) }, threshold)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0 is the idle state; the page callback fires only once scrolling settles on a new first
        // item.
        if (newState == 0) {
            val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstCompletelyVisible != -1 && firstCompletelyVisible != lastCompletelyVisiblePosition) {
                lastCompletelyVisiblePosition = firstCompletelyVisible
                if (firstCompletelyVisible >= 0) {
                    onPageChanged?.invoke(firstCompletelyVisible, scrollOffset)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only the horizontal delta is kept and passed to onPageChanged.
        scrollOffset = dx
        val totalItemCount = layoutManager.getItemCount()
        val lastVisibleItem = if (layoutManager is GridLayoutManager) layoutManager.findLastVisibleItemPosition() else layoutManager.findLastVisibleItemPosition()
        // A shrinking count means the data was reset, so paging restarts from zero.
        if (totalItemCount < previousItemCount) { pageNumber = 0; previousItemCount = totalItemCount; if (totalItemCount == 0) waitingForLoad = true }
        // Growth past the recorded count means the requested page arrived and loading may trigger
        // again.
        if (waitingForLoad && totalItemCount > previousItemCount) { waitingForLoad = false; previousItemCount = totalItemCount }
        if (!waitingForLoad && lastVisibleItem + threshold > totalItemCount) {
            pageNumber += 1
            onLoadMore(pageNumber, totalItemCount, recyclerView)
            // Blocks repeat requests until the item count grows.
            waitingForLoad = true
        }
    }
}
