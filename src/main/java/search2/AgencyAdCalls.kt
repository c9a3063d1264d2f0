package search2

import agency.detail.AgencyDetailViewModel
import agencyevents.OpenAd
import app.ad.uimodel.AdUiModel

/**
 * The user tapped the ad [item], at [position] of the agency's list: its detail is opened. A card
 * without its ad opens nothing.
 */
fun AgencyDetailViewModel.onAdClicked(position: Int, item: AdUiModel) {
    item.ad?.let { ad -> emitNavigation(OpenAd(ad)) }
}
