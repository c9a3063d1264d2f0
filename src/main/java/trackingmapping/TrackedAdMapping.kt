package trackingmapping

import it.mivenia.android.ad.domain.model.Ad
import trackingmodel.TrackedAd
import trackingmodel.TrackedAdDetails

/** The ad as the analytics events describe it. */
fun toTrackedAd(ad: Ad): TrackedAd = TrackedAd(
    id = ad.id,
    price = ad.prezzo,
    contract = ad.contratto,
    propertyType = ad.tipologia,
    categoryId = ad.catId,
)

/** The media of the ad as the analytics events count them. */
fun toTrackedAdDetails(ad: Ad): TrackedAdDetails = TrackedAdDetails(
    imagesCount = ad.immagini_count,
    videosCount = ad.videosCount,
    floorPlansCount = ad.planimetrieCount,
    hasVirtualTour = !ad.virtualTour.isNullOrEmpty(),
)
