/*
 * Opens the detail of a tapped home card after tracking the tap with its position. Kind picks the
 * list: 0 is recent items, 1 is saved items, and any other kind is saved items opened with
 * contract information.
 */
package app.home

import ads.AdContract
import analytics.Analytics
import analytics.Origin
import cards.CardItem
import com.google.android.gms.internal.measurement.t1_2
import com.fenrorix.android.FenroRixApplication
import events.RecentItemClickEvent
import events.SavedItemClickEvent
import listing.ContractSource
import listing.DefaultSource
import provider.AppProvider
import route.DetailRequest

class HomeItemClickListener(
    val fragment: HomeFragment,
    val kind: Int,
) : (CardItem, Int) -> Unit {

    override fun invoke(item: CardItem, position: Int) {
        when (kind) {
            0 -> {
                fragment.viewModel.tracker
                Analytics.track(RecentItemClickEvent(position))
                val opener = fragment.detailOpener
                // With no detailOpener, the click is still tracked but nothing opens.
                if (opener != null) {
                    opener.open(DetailRequest(item.id, DefaultSource, null, Origin.HomeRecents))
                }
            }
            1 -> {
                fragment.viewModel.tracker
                Analytics.track(SavedItemClickEvent(position))
                val opener = fragment.detailOpener
                if (opener != null) {
                    opener.open(DetailRequest(item.id, DefaultSource, null, Origin.HomeSaved))
                }
            }
            else -> {
                fragment.viewModel.tracker
                // This is tracked as a saved-item click, like kind 1. Only the source and contract
                // info of the request differ.
                Analytics.track(SavedItemClickEvent(position))
                val opener = fragment.detailOpener
                if (opener != null) {
                    val source = ContractSource
                    val provider = AppProvider.provider
                    val contract = ((provider as FenroRixApplication).contractsConfig().contracts as List<*>)
                        .first { (it as AdContract).code == "OF5" } as AdContract
                    val contractInfo = t1_2.E(contract)
                    opener.open(DetailRequest(item.id, source, contractInfo, Origin.HomeSaved))
                }
            }
        }
    }
}
