package io.sentry.clientreport

import android.view.View
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity

/** Screen helpers of the callbacks in [a_2]. */
object CollectionUtils {

    /** How long the map fades when [showSearchLocationMap] animates, in ms. */
    private const val FADE_DURATION = 200L

    /**
     * Shows the address search of the search-on-map screen over its map ([show] true, the map is
     * hidden but keeps its state) or gives the map back ([show] false); [animate] fades the map
     * instead of switching it at once.
     */
    @JvmStatic
    fun showSearchLocationMap(activity: SearchLocationOnMapActivity, show: Boolean, animate: Boolean) {
        val mapHost: View = activity.binding.fragmentHostView
        val targetAlpha = if (show) 0f else 1f
        mapHost.animate().cancel()
        if (!animate) {
            mapHost.alpha = targetAlpha
            mapHost.visibility = if (show) View.INVISIBLE else View.VISIBLE
            return
        }
        if (!show) {
            mapHost.visibility = View.VISIBLE
        }
        mapHost.animate()
            .alpha(targetAlpha)
            .setDuration(FADE_DURATION)
            .withEndAction {
                if (show) {
                    mapHost.visibility = View.INVISIBLE
                }
            }
            .start()
    }
}
