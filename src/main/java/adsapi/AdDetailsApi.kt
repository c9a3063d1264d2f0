package adsapi

/**
 * Retrofit service of the ad detail endpoints.
 */
interface AdDetailsApi
