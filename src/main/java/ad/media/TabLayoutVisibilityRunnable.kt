/*
 * Shows the tab layout for ordinal 0 and hides it for any other ordinal, setting the toolbar
 * background to the given color in both branches.
 */
package ad.media

import android.view.View

class TabLayoutVisibilityRunnable(
    private val ordinal: Int,
    private val owner: MediaFragment,
    private val color: Int,
) : Runnable {

    override fun run() {
        when (ordinal) {
            0 -> {
                owner.binding.tabLayout.visibility = View.VISIBLE
                owner.binding.toolbar.setBackgroundColor(color)
            }
            else -> {
                owner.binding.tabLayout.visibility = View.GONE
                owner.binding.toolbar.setBackgroundColor(color)
            }
        }
    }
}
