/*
 * Turns three-argument callbacks from the ad detail fragment into presenter actions, and kind
 * picks how the untyped arguments are cast. Kind 0 and every other value except 1 forward a banner
 * button click to the presenter, but they take the index in a different position. Kind 1 opens a
 * similar ad. Every branch casts its parameters unchecked, so arguments of the wrong shape throw
 * ClassCastException.
 */
package ad.detail

import app.analytics2.EntryPoint
import android.view.View
import com.google.android.gms.internal.measurement.s1_2
import ad.detail2.SimilarAdsClickedEvent
import it.mivenia.android.ad.detail.domain.model.BannerData
import navigation.AdNavCoordinator
import navigation.BackStackEntry
import app.ad.uimodel.AdUiModel

class DefaultSource(private val host: AdDetailFragment, private val kind: Int) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(param1: Any?, param2: Any?, param3: Any?) {
        // Kind is fixed at construction, and any value other than 0 or 1 lands in the index-first
        // banner branch.
        when (kind) {
            0 -> {
                // Banner button click. params: (BannerData.Banner, BannerData.BannerButton, Int)
                val banner = param1 as BannerData.Banner
                val button = param2 as BannerData.BannerButton
                val id = param3 as Int
                host.presenter.onBannerButtonClick(banner, button, id)
            }
            1 -> {
                // Similar-ad click. params: (AdUiModel, Int, View)
                @Suppress("UNUSED_VARIABLE") val model = param1 as AdUiModel
                val position = param2 as Int
                @Suppress("UNUSED_VARIABLE") val view = param3 as View
                val presenter = host.presenter
                presenter.eventSink.send(SimilarAdsClickedEvent.instance)
                val currentAd = presenter.ad
                val currentStatus = presenter.adStatus
                // The clicked ad is looked up by position in the presenter's similarAds list
                // rather than taken from param1, so a position outside that list throws.
                val clicked = presenter.similarAds[position]
                val entryPoint = EntryPoint.SuggestedAds
                // The back stack pushed to below is the shared one on AdNavCoordinator's
                // companion, not state of this cast instance.
                val coordinator = presenter.adNavCoordinator as AdNavCoordinator
                // remember the current ad before opening the clicked one
                AdNavCoordinator.backStack.push(BackStackEntry(s1_2.c(currentAd, currentStatus)))
                val navigator = coordinator.navigator
                // Closing comes before openAd, so the current screen is dismissed before the
                // clicked ad opens with the SuggestedAds entry point.
                navigator.close()
                navigator.openAd(clicked.ad, clicked.adStatus, entryPoint)
            }
            else -> {
                // Banner button click with the index first. params: (Int, BannerData.Banner, BannerData.BannerButton)
                val id = param1 as Int
                val banner = param2 as BannerData.Banner
                val button = param3 as BannerData.BannerButton
                host.presenter.onBannerButtonClick(banner, button, id)
            }
        }
    }
}
