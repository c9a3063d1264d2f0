package adpreview

import it.mivenia.android.ad.domain.model.Ad

/**
 * The ad as the results list, the map carousel and the paging listeners show it: the project's ad.
 */
typealias AdPreview = Ad

/** The id of the ad. */
fun AdPreview.getId(): String? = id

/**
 * The id of the listing, which keys the per-ad flags and promotions; the remote id when the ad
 * has no id of its own.
 */
fun AdPreview.getListingId(): String = id ?: remote_id

/** The latitude of the ad, or null when it is missing or not a number. */
fun AdPreview.getLatitude(): Double? = latitude?.toDoubleOrNull()

/** The longitude of the ad, or null when it is missing or not a number. */
fun AdPreview.getLongitude(): Double? = longitude?.toDoubleOrNull()

/**
 * The id of the map marker that shows the ad alone: its geohash, empty when the ad has none, so
 * that it matches no marker.
 */
fun AdPreview.getMarkerId(): String = geoHash.orEmpty()
