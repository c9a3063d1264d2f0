/*
 * Lazily yields this view first, then all its descendants depth-first.
 */
package app.ui.views

import android.view.View
import android.view.ViewGroup

val View.viewTreeSequence get() = sequence {
    yield(this@viewTreeSequence)

    // A view that is not a group yields only itself.
    if (this@viewTreeSequence is ViewGroup) {
        yieldAll(ViewTreeIterator(ChildViewIterator(this@viewTreeSequence)))
    }
}
