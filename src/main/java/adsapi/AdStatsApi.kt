package adsapi

/**
 * Retrofit service of the ad statistics endpoints.
 */
interface AdStatsApi
