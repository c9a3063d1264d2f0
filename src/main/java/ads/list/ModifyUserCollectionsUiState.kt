/*
 * Total ad count, whether the ad belongs to a list, and nullable per-collection entries.
 */
package ads.list

data class ModifyUserCollectionsUiState(
    val totalAdCount: Int,
    val adBelongsToAList: Boolean,
    val collectionsAdCountContainsAd: List<AdsListNameAndAdCountFavoriteId?>
)
