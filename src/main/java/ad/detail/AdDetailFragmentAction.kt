package ad.detail

/**
 * A click on the ad detail that moves within the screen. Kind 0 is the address of the summary: the
 * app bar collapses and the content scrolls to the map section, when the ad shows one.
 */
class AdDetailFragmentAction(
    private val fragment: AdDetailFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val mapRange = fragment.scrollSectionTracker.sectionRanges
                    .firstOrNull { it.section == AdSectionType.MAP } ?: return
                fragment.binding.appBar.setExpanded(false, true)
                fragment.binding.content.scrollView.smoothScrollTo(0, mapRange.top)
            }
        }
    }
}
