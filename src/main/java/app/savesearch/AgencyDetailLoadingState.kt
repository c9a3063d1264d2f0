package app.savesearch

/**
 * Posted to the save-search sheet's scroll view after a banner was added to the alerts card, so it
 * runs once the banner has been laid out: scrolls the sheet down until the bottom of the alerts
 * card, banner included, is in view. [kind] tells which banner was shown (0 too many real-time
 * searches, 1 too many results for real-time alerts, 2 too many results for daily alerts, 3 too
 * many active searches); all of them are brought into view the same way.
 */
class AgencyDetailLoadingState(
    private val fragment: SaveSearchBottomSheet,
    private val kind: Int,
) : Runnable {

    override fun run() {
        // The sheet may have been closed before the layout pass ran.
        if (fragment.view == null) {
            return
        }
        val binding = fragment.requireBinding()
        val target = if (kind == 3) binding.activeSearchCardContainer else binding.alertsCard
        val scrollView = binding.scrollView
        val bottom = target.bottom + target.paddingBottom
        val visibleBottom = scrollView.scrollY + scrollView.height
        if (bottom > visibleBottom) {
            scrollView.smoothScrollTo(0, bottom - scrollView.height)
        }
    }
}
