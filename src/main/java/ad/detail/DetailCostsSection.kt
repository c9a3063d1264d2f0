/*
 * Section state for DETAIL_COSTS, combining the costs and the paged ad with the saved flag, the
 * TelreTro enabled flag and their two click handlers. toString prints every field under the
 * DetailCosts name.
 */
package ad.detail

import app.advertiser.PagedAd
import app.callbacks.ReferenceDispatcher
import app.dispatch.AdDetailFunctionReference
import it.mivenia.android.ad.detail.domain.model.Costs

data class DetailCostsSection(
    val costs: Costs,
    val pagedAd: PagedAd,
    val isAdSaved: Boolean,
    val isTelreTroEnabled: Boolean,
    val onTelreTroClick: ReferenceDispatcher,
    val onSaveAdClick: AdDetailFunctionReference,
) : SectionState(AdSectionType.DETAIL_COSTS) {
    override fun toString(): String =
        "DetailCosts(costs=$costs, pagedAd=$pagedAd, isAdSaved=$isAdSaved, " +
            "isTelreTroEnabled=$isTelreTroEnabled, onTelreTroClick=$onTelreTroClick, " +
            "onSaveAdClick=$onSaveAdClick)"
}
