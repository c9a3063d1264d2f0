package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import runtime.ListState

/**
 * A lazy list's scroll position as the compiled picker and chat-screen callbacks hold it;
 * [listState] is Compose's own state of the list. [source] reads the index of the first visible
 * item, [holder] holds the scroll offset of that item, and [current] gives the index once more.
 */
class ListRepository(val listState: LazyListState) {

    /** Reads the index of the first visible item. */
    @JvmField
    val source: IndexSource = IndexSource { listState.firstVisibleItemIndex }

    /** Holds the scroll offset, in pixels, of the first visible item. */
    @JvmField
    val holder: OffsetHolder = OffsetHolder(FirstItemOffset(listState))

    /** The index of the first visible item. */
    fun current(): Int = listState.firstVisibleItemIndex

    /**
     * An animated offset, in pixels, of the list's content: it rests at 0, and
     * [AnimateValueSuspendLambda] springs it back there after it was moved.
     */
    val animatable: Animatable<Float, AnimationVector1D> = Animatable(0f)

    /** Whether the list has its items and has been laid out. */
    val state: Readiness = Readiness(listState)

    /** Reads an index of the list as it is now. */
    fun interface IndexSource {
        fun read(): Int
    }

    /** Whether a list has its items ([isLoaded]) and has been laid out in a viewport ([isReady]). */
    class Readiness(private val listState: LazyListState) {
        /** True once the list holds at least one item. */
        fun isLoaded(): Boolean = listState.layoutInfo.totalItemsCount > 0

        /** True once the list has been laid out in a viewport of some height. */
        fun isReady(): Boolean = listState.layoutInfo.viewportSize.height > 0
    }

    /** Holds an int state of the list in [value]. */
    class OffsetHolder(@JvmField val value: ListState)

    /**
     * The scroll offset of the first visible item of [listState] as an int state: reading it
     * follows the list, and setting it asks the list to keep the same first item at the new
     * offset on its next layout.
     */
    private class FirstItemOffset(private val listState: LazyListState) : ListState {
        override var intValue: Int
            get() = listState.firstVisibleItemScrollOffset
            set(value) {
                listState.requestScrollToItem(listState.firstVisibleItemIndex, value)
            }

        override var value: Int
            get() = intValue
            set(value) {
                intValue = value
            }

        override fun component1(): Int = intValue

        override fun component2(): (Int) -> Unit = { intValue = it }
    }
}
