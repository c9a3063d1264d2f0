package search.results

import app.ad.uimodel.AdUiModel
import app.search4.ParcelableEvent

/**
 * An action on an ad that is waiting to be performed.
 */
data class PendingAdAction(
    val adUiModel: AdUiModel,
    val origin: ParcelableEvent,
    val statusToUpdate: Int
)
