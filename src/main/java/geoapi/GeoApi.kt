package geoapi

/**
 * Retrofit service of the geographic endpoints.
 */
interface GeoApi
