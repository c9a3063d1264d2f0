package it.mivenia.android.widget

import androidx.recyclerview.widget.RecyclerView

/** Adds [listener] to the listeners told about scrolls of this list. */
internal fun RecyclerView.j(listener: RecyclerView.OnScrollListener) {
    addOnScrollListener(listener)
}

/** Adds [decoration] after the decorations already set on this list. */
internal fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) {
    addItemDecoration(decoration)
}
