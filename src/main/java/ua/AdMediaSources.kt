package ua

import it.mivenia.android.ad.domain.model.Ad

/*
 * The media of an ad under the names the media item builder reads them by; each one is the ad's
 * own field of the same meaning.
 */

/** The number of photos. */
internal fun Ad.photoCount(): Int = immagini_count

/** The high-resolution photo URLs, shown when the ad has them. */
internal fun Ad.preferredPhotoUrls(): List<String> = immaginiHd

/** The photo URLs. */
internal fun Ad.photoUrls(): List<String> = immagini

/** The photos shown as thumbnails of the gallery: the regular-size photos. */
internal fun Ad.photoThumbnails(): List<String> = immagini

/** The label of each photo thumbnail, in photo order; a photo with no label gets an empty one. */
internal fun Ad.photoThumbnailTokens(): List<String> = imageLabels.map { it.orEmpty() }

/** The number of floor plans. */
internal fun Ad.floorPlanCount(): Int = planimetrieCount

/** The high-resolution floor plan URLs, shown when the ad has them. */
internal fun Ad.preferredFloorPlanUrls(): List<String> = planimetrieHd

/** The floor plan URLs. */
internal fun Ad.floorPlanUrls(): List<String> = planimetrie

/** The floor plans shown as thumbnails of the gallery: the regular-size plans. */
internal fun Ad.floorPlanThumbnails(): List<String> = planimetrie

/** The photo plan URL, if the ad has one. */
internal fun Ad.photoPlanUrl(): String? = fotoPlan

/** The virtual tour URL, if the ad has one. */
internal fun Ad.virtualTourUrl(): String? = virtualTour

/** The preview image of each video that has one. */
internal fun Ad.videoPreviews(): List<String> = videosThumbs.filterNotNull()

/** The video URLs. */
internal fun Ad.videoUrls(): List<String> = videos
