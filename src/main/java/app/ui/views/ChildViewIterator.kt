/*
 * Walks the direct children of parent by index, and reads childCount on every call, so it sees
 * views added or removed while it runs.
 */
package app.ui.views

import android.view.View
import android.view.ViewGroup

class ChildViewIterator(private val parent: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext() = index < parent.childCount

    override fun next(): View = parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    /**
     * Stepping index back keeps the child that moves into the removed slot from being skipped.
     */
    override fun remove() {
        parent.removeViewAt(--index)
    }
}
