package app.paging

import androidx.paging.CombinedLoadStates


/**
 * A paged list as a screen reads it: the load states of its latest refresh and how many items it
 * holds now.
 */
interface ItemProvider {
    /** The load states of the list's source and of the combined refresh. */
    val container: CombinedLoadStates

    /** The number of items loaded so far. */
    val itemCount: Int
}
