package similar

import mapactions.MapInteractionTracker

/** Finds the ads like a given one, through [listingRepository]. */
class SimilarAdsUseCase(val listingRepository: Any?) : MapInteractionTracker
