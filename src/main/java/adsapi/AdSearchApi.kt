package adsapi

/**
 * Retrofit service of the ad search endpoints.
 */
interface AdSearchApi
