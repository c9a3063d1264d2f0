package adstats

import adsapi.AdStatsApi

/**
 * Reads the statistics of the user's ads through [adStatsApi].
 */
class AdStatsRepository(val adStatsApi: AdStatsApi)
