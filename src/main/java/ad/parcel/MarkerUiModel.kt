package ad.parcel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The class contains a display wrapper for the markers to be drawn on the map
 *
 * @param geoHash The geoHash related to the current marker
 * @param latitude The latitude of the marker used to set the marker position
 * @param longitude The longitude of the marker used to set the marker position
 * @param count The count of the ads contained in the marker bubble
 * @param hasExactPosition This value indicates if the realEstate has exact position
 * @param price The price of the real estate if we have one real estate in the marker
 * @param isSaved Indicates if the marker needs to be set as a saved real estate
 * @param isSelected Indicates if the marker needs to be put into a selected state
 * @param isVisited Indicates if the marker has been already displayed to the user
 * @param isVisible Indicates if the marker needs to be visible on the map
 * @param isSelectable Indicates if the marker can be selected and is clickable
 * @param zIndex The zIndex (Z-depth) value to use to render the marker
 */
@Parcelize
data class MarkerUiModel(
    val geoHash: String?,
    val latitude: Double,
    val longitude: Double,
    val count: Int,
    val hasExactPosition: Boolean,
    val price: String?,
    val mbr: String?,
    val isSaved: Boolean,
    val isSelected: Boolean,
    val isVisited: Boolean,
    val isVisible: Boolean,
    val isSelectable: Boolean,
    val zIndex: Float
): Parcelable {

    /**
     * Price takes priority over count. For example, price "250.000" with count 3 gives "250.000",
     * a null price with count 3 gives "3", and a null price with count 1 or less gives null, so no
     * label is shown.
     */
    val label: String? get() = when {
        price != null -> price
        count > 1 -> count.toString()
        else -> null
    }

    /**
     * The key of the marker in the map's marker table: its geoHash, or its position when it has
     * none.
     */
    val id: String get() = geoHash ?: "$latitude,$longitude"

    /** Same as [isVisible]: the marker holds ads, so it stays on the map once visited. */
    val hasAds: Boolean get() = isVisible

    /** Same as [isSelectable]: the marker stands for a single ad, whose card can be selected. */
    val isSingleAd: Boolean get() = isSelectable

    /** The marker groups the ads of a geohash cell rather than standing for a single ad. */
    val isGroup: Boolean get() = !isSelectable

    /** Same as [hasExactPosition], as the markers loaded for a search name it. */
    val isHighlighted: Boolean get() = hasExactPosition

    /** Same as [isSaved], as the markers loaded for a search name it. */
    val isNew: Boolean get() = isSaved
}
