/*
 * Applies emitted screen states to the fragment's views. Variant 0 handles list states and
 * refreshes the list adapter; any other variant handles carousel states and shows or hides the
 * horizontal list. Each emitted value is cast to its branch's state type, so a flow of the wrong
 * type throws ClassCastException.
 */
package app.locality.flow

import adapters.CarouselAdapter
import android.view.View
import callbacks.FragmentCallback
import common.Selector
import it.mivenia.android.widget.HorizontalListView
import kotlinx.coroutines.flow.FlowCollector
import ui.ScreenUtils

class StateCollector(val fragment: SearchModeFragment, val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                when (val state = value as ListState) {
                    is DismissEvent -> {
                        val adapter = fragment.adapter
                        // A list state that arrives before the adapter exists is dropped, not kept
                        // for later.
                        if (adapter != null) {
                            adapter.items = state.items
                            // The whole item list is replaced, so the adapter is told that all of
                            // its data changed.
                            adapter.notifyDataSetChanged()
                        }
                    }
                    ListEmpty -> {}
                }
            }
            else -> {
                when (val state = value as CarouselState) {
                    is CarouselVisible -> {
                        val context = fragment.requireContext()
                        val ratio = ScreenUtils.itemWidthRatio(context.resources)
                        // For example, a 1080-pixel-wide screen with a ratio of 0.4 gives
                        // 432-pixel items; any fraction is truncated.
                        val itemWidth = (fragment.resources.displayMetrics.widthPixels * ratio).toInt()
                        fragment.binding.horizontalListView.visibility = View.VISIBLE
                        val listView: HorizontalListView = fragment.binding.horizontalListView
                        listView.setShowAllVisible(state.showAllVisible)
                        val carousel: HorizontalListView = fragment.binding.horizontalListView
                        val onClick = FragmentCallback(fragment, 19)
                        val first = Selector(2)
                        val second = Selector(3)
                        // A new adapter is built and attached for every visible state, so no
                        // adapter state carries over between emissions.
                        val adapter = CarouselAdapter(1, 0, itemWidth, onClick, first, second)
                        adapter.submit(state.items, true)
                        carousel.adapter = adapter
                    }
                    is CarouselHidden -> fragment.binding.horizontalListView.visibility = View.GONE
                }
            }
        }
    }
}
