package it.mivenia.android.widget

import androidx.recyclerview.widget.RecyclerView

/** Adds [listener] to the listeners told about scrolls of this list. */
internal fun RecyclerView.j(listener: RecyclerView.OnScrollListener) {
    addOnScrollListener(listener)
}
