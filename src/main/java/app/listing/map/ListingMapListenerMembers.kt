package app.listing.map

import app.ad.uimodel.AdUiModel
import app.navigation.NavigationAction

/*
 * The saved ads map's view model, under the names its map and card listener call it by.
 */

/** Sends [action] to the screen, same as [SearchViewModel.sendRoute]. */
fun SearchViewModel.sendAction(action: NavigationAction) = sendRoute(action)

/** The save action of the ads shown on the saved ads map. */
val SearchViewModel.adUseCase: SavedAdUseCase
    get() = SavedAdUseCase(this)

/**
 * Saves or unsaves an ad of the saved ads map, as a list's heart does: the ad is saved, or taken out
 * of the saved ads when saved already, on the device and the server, and the map's ads follow.
 */
class SavedAdUseCase(private val viewModel: SearchViewModel) {

    /** Toggles [selectedAd] in the user's saved ads; nothing happens without an ad to save. */
    suspend fun toggleSaved(selectedAd: AdUiModel?) {
        val ad = selectedAd?.ad ?: return
        search.results.userAdsRepository(viewModel.userPreferences).getAd(app.ads.status.AdStatus(ad, 4, selectedAd.adId))
    }
}
