package ad.data.service

/**
 * The ad service handed to the network data source first; the component builds it as
 * [adsapi.AdSearchApi] on the legacy Retrofit client.
 */
typealias AdService = adsapi.AdSearchApi
