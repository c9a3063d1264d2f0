package app.scroll

import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Scrolls a list by the amounts a screen's flow emits; the list is held weakly, so a collector that
 * outlives its view scrolls nothing.
 */
class FocusCallback(recyclerView: RecyclerView) {

    /** Where the scroll amounts go. */
    val recyclerRef = ScrollForwarder(WeakReference(recyclerView))

    /** Scrolls the held list vertically. */
    class ScrollForwarder(private val recycler: WeakReference<RecyclerView>) {

        /** Scrolls the list by [amount] pixels; a positive amount moves the content up. */
        fun onScroll(amount: Float) {
            recycler.get()?.scrollBy(0, amount.roundToInt())
        }
    }
}
