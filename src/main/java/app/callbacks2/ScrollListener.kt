package app.callbacks2

import ads.list.AdsListFragment
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat

/**
 * Scroll listener of a list's view tree; [kind] picks the screen [target] is. Kind 1 is the ads
 * list: once its ads scroll under the header, the toolbar container is raised above them, and it is
 * lowered again when the list is back at its top.
 */
class ScrollListener(private val target: Any, private val kind: Int) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        when (kind) {
            1 -> {
                val fragment = target as AdsListFragment
                // A listener still attached while the view is gone has nothing to move.
                if (fragment.view == null) return
                val toolbarContainer = fragment.binding.toolbarContainer
                val scrolled = fragment.adsRecyclerView.computeVerticalScrollOffset() > 0
                val elevation = if (scrolled) TOOLBAR_ELEVATION_DP * fragment.resources.displayMetrics.density else 0f
                if (ViewCompat.getElevation(toolbarContainer) != elevation) {
                    ViewCompat.setElevation(toolbarContainer, elevation)
                }
            }
            else -> throw IllegalArgumentException("Unknown scroll listener kind $kind")
        }
    }

    private companion object {
        /** Elevation of the toolbar container over scrolled ads, in dp. */
        const val TOOLBAR_ELEVATION_DP = 4f
    }
}
