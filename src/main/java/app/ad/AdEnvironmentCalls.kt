package app.ad

import adsource.AdEnvironment
import app.cache.CloseableResource

/** The search results of the ad [adId], read from the wrapped [AdEnvironment]. */
suspend fun CloseableResource.loadSearchResults(adId: String): Any? = (resource as AdEnvironment).loadSearchResults(adId)

/** All the data of the ad [adId], read from the wrapped [AdEnvironment]. */
suspend fun CloseableResource.fetchAll(adId: String): Any? = (resource as AdEnvironment).fetchAll(adId)

/** The ad [adId] alone, read from the wrapped [AdEnvironment]. */
suspend fun CloseableResource.fetchOne(adId: String): Any? = (resource as AdEnvironment).fetchOne(adId)

/** The data kept beside the ad [adId], read from the wrapped [AdEnvironment]. */
suspend fun CloseableResource.fetchOther(adId: String): Any? = (resource as AdEnvironment).fetchOther(adId)
