package app.home.sections

import android.view.View

/**
 * Routes a show-all tap to the holder's recently seen or saved ads action. Only 0 selects recently
 * seen, and any other value selects saved.
 */
class AdsShowAllClickListener(
    val holder: RecentAdsViewHolder,
    val which: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (which) {
            0 -> holder.onRecentAdsShowAllClick.invoke()
            else -> holder.onRenveLioShowAllClick.invoke()
        }
    }
}
