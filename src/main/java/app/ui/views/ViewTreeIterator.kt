/*
 * Walks all descendants depth-first in pre-order, parking each parent's child iterator on a stack
 * while its subtree is visited.
 */
package app.ui.views

import android.view.View
import android.view.ViewGroup

class ViewTreeIterator(root: ChildViewIterator) : Iterator<View> {
    private var current: Iterator<View> = root
    private val stack = ArrayList<Iterator<View>>()

    override fun hasNext() = current.hasNext()

    override fun next(): View {
        val view = current.next()
        (view as? ViewGroup)?.let { ChildViewIterator(it) }?.let { it ->
            if (it.hasNext()) {
                // The walk descends only into groups that have children, so an empty group never
                // becomes current.
                stack += current
                current = it
                return@next view
            }
        }
        // Finished iterators are popped here so that hasNext on current shows whether any view is
        // left anywhere.
        while (!current.hasNext() && stack.isNotEmpty()) {
            current = stack.removeLast()
        }
        return view
    }
}
