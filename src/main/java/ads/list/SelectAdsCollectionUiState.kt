/*
 * Holds the data for the collection picker dialog: the total saved ad count and each collection
 * paired with its ad count.
 */
package ads.list

data class SelectAdsCollectionUiState(
    val totalAdCount: Int,
    val collectionWithAdsCount: List<CollectionWithAdsCount>,
)
