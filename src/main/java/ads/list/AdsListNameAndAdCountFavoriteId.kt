package ads.list

/**
 * A user collection as the add-to-collection sheet lists it: its name, how many ads it holds, its
 * favorite id and whether the ad of the sheet is in it.
 */
data class AdsListNameAndAdCountFavoriteId(
    val name: String,
    val adCount: Int,
    val favoriteId: String,
    val containsAd: Boolean = false,
)
