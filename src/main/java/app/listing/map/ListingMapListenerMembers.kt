package app.listing.map

import app.ad.uimodel.AdUiModel
import app.analytics2.EntryPoint
import app.navigation.AddToCollectionAction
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
 * Saves or unsaves an ad of the saved ads map: the collections sheet of the ad opens, where it is
 * put into or taken out of the user's collections.
 */
class SavedAdUseCase(private val viewModel: SearchViewModel) {

    /** Opens the collections sheet for [selectedAd]; nothing happens without an ad to save. */
    fun toggleSaved(selectedAd: AdUiModel?) {
        val ad = selectedAd?.ad ?: return
        viewModel.sendRoute(AddToCollectionAction(-1, ad.remoteId, EntryPoint.AdSavedMap))
    }
}
