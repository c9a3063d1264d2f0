package route

import analytics.Origin
import analytics.entryPoint
import app.ui.model2.FromSearchId
import listing.ContractSource
import listing.ListingSource
import ui.filters.DefaultMode
import ui.filters.SortOrderUiModel
import ui.filters.UnreadNewAdsMode

/**
 * The listing of the search [id] as a home card opens it: from [ContractSource] it starts on the
 * search's unread new ads, otherwise in the default mode; [sortOrder] is the sort it opens with
 * (null for the search's own) and [origin] the place of the home page it was opened from.
 */
fun DetailRequest(id: Long, source: ListingSource, sortOrder: SortOrderUiModel?, origin: Origin): FromSearchId =
    FromSearchId(id, if (source == ContractSource) UnreadNewAdsMode else DefaultMode, sortOrder, origin.entryPoint)
