package gallery

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/*
 * The calls the gallery grid makes on its list and on the tab bar of the media screen, under the
 * names the grid uses.
 */

/** Adds [decoration] after the decorations already set on this list. */
internal fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

/** Removes [decoration] from this list. */
internal fun RecyclerView.g0(decoration: RecyclerView.ItemDecoration) = removeItemDecoration(decoration)

/** The scroll listeners of this list, which the grid clears when its view goes. */
internal val RecyclerView.E0: ScrollListeners
    get() = ScrollListeners(this)

/** The scroll listeners of [list]; clearing them removes every one from the list. */
internal class ScrollListeners(private val list: RecyclerView) {
    fun clear() = list.clearOnScrollListeners()
}

/** Detaches [listener] from the tab selections of this tab bar. */
internal fun TabLayout.j(listener: TabLayout.OnTabSelectedListener) = removeOnTabSelectedListener(listener)
