/*
 * Click listener usable as a (View) -> Unit, which calls the owner's recent-ads show-all action
 * for type 0 and its other show-all action for any other type.
 */
package app.home.sections

import android.view.View

private class HomeClickListener(
    private val type: Int,
    private val owner: RecentAdsViewHolder
): (View) -> Unit {
    override fun invoke(v: View) {
        when (type) {
            0 -> owner.onRecentAdsShowAllClick()
            else -> owner.onRenveLioShowAllClick()
        }
    }
}
