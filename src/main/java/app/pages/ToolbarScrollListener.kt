/*
 * Raises and lowers the host fragment's toolbar elevation as a RecyclerView scrolls. Each scroll
 * adds dy to a running offset. A positive offset animates toward the host's maximum elevation, and
 * zero animates back to 0. mode only selects which fragment type the host is cast to.
 */
package app.pages

import androidx.recyclerview.widget.RecyclerView
import base.BaseToolbarFragment
import features.KeyFeaturesFragment
import viewutils.ViewElevation

class ToolbarScrollListener(
    private val host: BaseToolbarFragment,
    private val mode: Int
) : RecyclerView.OnScrollListener() {

    /**
     * Clamped at zero, so dy 30 then -50 leaves 0 rather than -20.
     */
    private var scrollOffset = 0

    // mode 0 serves PageListFragment, any other value KeyFeaturesFragment
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = when (mode) {
        0 -> {
            scrollOffset += dy
            if (scrollOffset < 0) scrollOffset = 0
            // value!! throws if the delegate holds null, and toInt drops any fraction before
            // converting back to Float.
            val maxElevation = (host as PageListFragment).viewDelegate.value!!.toInt().toFloat()
            if (scrollOffset > 0) {
                host.animateValue(ViewElevation.getElevation(host.toolbar).toFloat(), maxElevation)
            } else {
                // Fires on every scroll event at offset zero and restarts the animation from
                // maxElevation.
                host.animateValue(maxElevation, 0.0f)
            }
        }
        else -> {
            scrollOffset += dy
            if (scrollOffset < 0) scrollOffset = 0
            // Same logic as mode 0, but the host must be a KeyFeaturesFragment.
            val maxElevation = (host as KeyFeaturesFragment).viewDelegate.value!!.toInt().toFloat()
            if (scrollOffset > 0) {
                host.animateValue(ViewElevation.getElevation(host.toolbar).toFloat(), maxElevation)
            } else {
                host.animateValue(maxElevation, 0.0f)
            }
        }
    }
}
