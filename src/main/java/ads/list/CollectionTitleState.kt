package ads.list

/**
 * Title shown above the saved ads list.
 */
sealed interface CollectionTitleState

/**
 * The list of all saved ads, titled with their count.
 */
data class AllAdsTitle(val adsCount: Int) : CollectionTitleState

/**
 * A collection, titled with its name; the map button is hidden when isMapHidden is set.
 */
data class CollectionTitle(
    val name: String,
    val isMapHidden: Boolean,
) : CollectionTitleState

/**
 * No title.
 */
object NoTitle : CollectionTitleState
