package admap

import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView

/**
 * Posted to the map section's list container once it was shown ([kind] 1) or hidden (any other
 * kind), when its height is known: the map's bottom padding follows the list, so the markers and
 * the map's logo stay above it; once hidden, the selected marker goes back to normal too.
 */
class ContainerRunnable(private val section: AdMapSectionView, private val kind: Int) : Runnable {
    override fun run() {
        val map = section.map ?: return
        if (kind == 1) {
            map.setPadding(0, section.binding.container.height)
        } else {
            map.setPadding(0, 0)
            section.deselectMarker()
        }
    }
}
