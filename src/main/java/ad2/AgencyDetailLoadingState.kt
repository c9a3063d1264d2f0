package ad2

/**
 * The ad repository as the ad save adapter holds it (kind 0 of [AdFunctionAdapter]): the owner
 * whose [adLoader] stores the ad.
 */
typealias AgencyDetailLoadingState = AdRepository

/** The store the repository saves ads through: its on-disk data source. */
val AdRepository.adLoader: Any
    get() = diskDataSource
