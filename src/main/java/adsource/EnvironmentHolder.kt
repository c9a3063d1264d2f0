package adsource

/**
 * Holds the data environment the ad loads go through ([environmentHelper]); each load opens it for
 * one piece of work and closes it after.
 */
class EnvironmentHolder(val environmentHelper: AdEnvironment)

/**
 * A data environment that reads ads by id: the search results an ad belongs to, or the ad's data
 * ([fetchAll], [fetchOne], [fetchOther], as [app.ad.AdFetchType] asks). Closing it releases what a
 * load opened; by default there is nothing to release.
 */
interface AdEnvironment : AutoCloseable {

    /** The search results the ad [adId] is part of. */
    suspend fun loadSearchResults(adId: String): Any?

    /** All the data of the ad [adId]. */
    suspend fun fetchAll(adId: String): Any?

    /** The ad [adId] alone. */
    suspend fun fetchOne(adId: String): Any?

    /** The data kept beside the ad [adId]. */
    suspend fun fetchOther(adId: String): Any?

    override fun close() {}
}
