package ads.list

/**
 * A user collection as the add-to-collection sheet lists it: its name, how many ads it holds and
 * its favorite id.
 */
data class AdsListNameAndAdCountFavoriteId(
    val name: String,
    val adCount: Int,
    val favoriteId: String,
)
