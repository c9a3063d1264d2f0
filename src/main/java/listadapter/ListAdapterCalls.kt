package listadapter

import androidx.recyclerview.widget.ListAdapter

/** A list adapter of any items and view holders. */
typealias AnyListAdapter = ListAdapter<*, *>

/** Empties the list the adapter shows. */
fun AnyListAdapter.clear() {
    submitList(null)
}
