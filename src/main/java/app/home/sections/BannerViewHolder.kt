/*
 * Binds an ad-detail button layout as a home view holder, whose root must be a FrameLayout, and
 * keeps the banner click action.
 */
package app.home.sections

import android.widget.FrameLayout
import app.home.HomeNavigationAction
import app.ui.binding.AdDetailButtonBinding

class BannerViewHolder(
    val binding: AdDetailButtonBinding,
    override val onBannerClick: HomeNavigationAction
) : HomeViewHolder(binding.root as FrameLayout), cards.ActionBanner
