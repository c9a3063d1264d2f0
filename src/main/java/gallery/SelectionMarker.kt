package gallery

import com.google.android.material.tabs.TabLayout

/**
 * Listens to the tab bar of image labels above the gallery grid: picking a tab scrolls the grid to
 * the first image of that label (the tab's tag is the label id, "all" for every image). While the
 * grid shows no images there is nothing to scroll to, and picks are ignored.
 */
internal class SelectionMarker(
    private val viewModel: GalleryViewModel,
    private val adapter: GalleryGridAdapter,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val tagId = tab.tag as? String ?: return
        if (adapter.itemCount == 0) return
        viewModel.onTagClick(tagId, tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // no-op
    }

    /** Picking the tab shown again scrolls back to its first image. */
    override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
}
