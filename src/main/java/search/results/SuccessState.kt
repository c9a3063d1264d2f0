package search.results

import app.ad.uimodel.AdUiModel
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency

data class SuccessState(
    val ads: ArrayList<AdUiModel>,
    val areaAgencies: List<Agency>,
    val isSyncAdVisible: Boolean,
    val totalSearchResults: String?,
) : LocalityHeaderState {

    /** The text shown in the results sheet's header for this state: the count of the results. */
    val message: String?
        get() = totalSearchResults

    /**
     * Prints as Success(...) with the listed fields rather than the default class name.
     */
    override fun toString(): String =
        "Success(ads=$ads, areaAgencies=$areaAgencies, isSyncAdVisible=$isSyncAdVisible, totalSearchResults=$totalSearchResults)"
}
