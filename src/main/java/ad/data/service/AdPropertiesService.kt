package ad.data.service

/**
 * The properties (ads) service the network data source calls; the component builds it as
 * [adsapi.AdDetailsApi].
 */
typealias AdPropertiesService = adsapi.AdDetailsApi
