package agency.map

import app.main.RouteViewModel
import app.model.AgencyDetailUiModel
import app.navigation.NavigationAction
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency

/** The image the agency map shows for the agency: its logo. */
internal val AgencyDetailUiModel.imageUrl: String?
    get() = logo

/** The image the agency map shows for the agency of an ad: its logo. */
internal val Agency.imageUrl: String?
    get() = logo

/** Sends [route] to the screen that observes this view model's routes. */
internal fun RouteViewModel.navigate(route: NavigationAction) {
    sendRoute(route)
}
