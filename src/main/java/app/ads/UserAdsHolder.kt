/*
 * Holds an AdRemoteIdDao instance and exposes it as the public userAdsService property.
 */
package app.ads

import app.adservice.AdRemoteIdDao

class UserAdsHolder(
    val userAdsService: AdRemoteIdDao,
)
