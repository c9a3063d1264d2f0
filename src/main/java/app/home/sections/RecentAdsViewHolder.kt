/*
 * View holder for a horizontal ads list rooted at the binding's firstList. It builds its own
 * AdAdapter from the given width, height and ad-click action, and it stores two show-all
 * navigation actions for click listeners to call.
 */
package app.home.sections

import ads.list.AdAdapter
import ads.list.AdLoadMode
import app.home.HomeNavigationAction
import app.ui.binding.HorizontalListsBinding
import search2.ActionLambda

class RecentAdsViewHolder(
    val binding: HorizontalListsBinding,
    width: Int,
    height: Int,
    onAdClick: ActionLambda,
    val onRecentAdsShowAllClick: HomeNavigationAction,
    val onRenveLioShowAllClick: HomeNavigationAction
) : HomeViewHolder(binding.firstList) {
    val adRequest = AdAdapter(
        AdLoadMode.RELOAD,
        true,
        false,
        width,
        height,
        0,
        onAdClick,
        null
    )

    /** The adapter of the ads list, [adRequest]. */
    val adapter: AdAdapter
        get() = adRequest
}
