package app.adservice

import ads.AdResult

/**
 * The user's saved and blacklisted ads kept on the server, changed one ad at a time by its remote
 * id. Each call gives the pending result carrying the remote id of the ad it changed, or null when
 * the call could not be made.
 */
interface AdRemoteIdDao {

    /** Adds the ad to the user's saved ads. */
    fun addSavedAd(remoteId: String?): AdResult<Long>?

    /** Removes the ad from the user's saved ads. */
    fun removeSavedAd(remoteId: String?): AdResult<Long>?

    /** Adds the ad to the user's blacklist, so it is hidden from results. */
    fun addBlacklistedAd(remoteId: String?): AdResult<Long>?

    /** Removes the ad from the user's blacklist. */
    fun removeBlacklistedAd(remoteId: String?): AdResult<Long>?
}
