package adlist

import adpreview.AdPreview
import adpreview.getListingId

/**
 * One ad of the results list or of the map carousel. [id] is the listing id of [ad], which keys
 * the per-ad flags and promotions; [layoutSize] is 1 for the normal card and 4 for the large one,
 * [photoIndex] the photo the card shows, and [badge] the promotion label, if any.
 */
data class AdListItem(
    val ad: AdPreview?,
    val id: String? = ad?.getListingId(),
    val layoutSize: Int = 1,
    val isMapMode: Boolean = false,
    val photoIndex: Int = 0,
    val badge: String? = null,
)
