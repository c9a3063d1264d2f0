package geoapi

/**
 * Asks the geo service for the latest version of the geographic data; same as
 * [geo.version.api.LastVersionApi].
 */
typealias GeoVersionApi = geo.version.api.LastVersionApi
