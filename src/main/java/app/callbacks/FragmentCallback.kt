package app.callbacks

import app.filter.SearchesListFragment

/**
 * A callback run for a fragment once a step of its screen is done; [kind] picks what it does.
 * Kind 14: a new first page of the searches list was shown, so the list scrolls back to its top; a
 * page whose view is gone by then (the screen closed while the page was compared) has no list to scroll.
 */
class FragmentCallback(private val fragment: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            14 -> (fragment as SearchesListFragment).view?.let { fragment.binding.searchesRecyclerView.scrollToPosition(0) }
            else -> throw IllegalArgumentException("Unknown fragment callback kind $kind")
        }
    }
}
