package ad.detail

import com.google.android.material.tabs.TabLayout

/**
 * Moves the ad detail content to the section of the tab the user picks: the app bar collapses and
 * the content scrolls to the top of the section tagged on the tab.
 */
class TabSelectionListener private constructor(
    private val fragment: AdDetailFragment?,
    private val onPositionSelected: ((Int) -> Unit)?,
) : TabLayout.OnTabSelectedListener {

    constructor(fragment: AdDetailFragment) : this(fragment, null)

    /** A listener that only tells [onPositionSelected] the position of each tab the user picks. */
    constructor(onPositionSelected: (Int) -> Unit) : this(null, onPositionSelected)

    override fun onTabSelected(tab: TabLayout.Tab) {
        val onPositionSelected = onPositionSelected
        if (onPositionSelected != null) onPositionSelected(tab.position) else scrollTo(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = scrollTo(tab)

    private fun scrollTo(tab: TabLayout.Tab) {
        val fragment = fragment ?: return
        val section = tab.tag as? AdSectionType ?: return
        val range = fragment.scrollSectionTracker.sectionRanges.firstOrNull { it.section == section } ?: return
        fragment.binding.appBar.setExpanded(false, true)
        fragment.binding.content.scrollView.smoothScrollTo(0, range.top)
    }
}
