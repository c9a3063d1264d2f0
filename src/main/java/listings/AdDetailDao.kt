package listings

import ad.mapping.SortOrderItem

/**
 * The sort options the application offers: those of the ads list, those of the map, and those
 * whose remote mapping the search requests use.
 */
data class AdDetailDao(
    val items: List<SortOrderItem>,
    val mapItems: List<SortOrderItem>,
    val providers: List<SortOrderItem>,
) {
    /** The sort options whose remote mapping the search requests use, as a deeplink's search picks its order among them. */
    val entries: List<SortOrderItem>
        get() = providers
}
