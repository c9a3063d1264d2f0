package similar

import mapactions.MapSettings

/**
 * Finds the agencies working near a given ad: [filterAction] narrows the agencies and
 * [listingRepository] gives the ad's listings.
 */
class SimilarAgenciesUseCase(
    val filterAction: Any?,
    val listingRepository: Any?,
) : MapSettings
