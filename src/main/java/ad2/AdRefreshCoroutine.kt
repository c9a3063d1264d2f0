package ad2

import ad.data.model.AdResponse
import logging.Logger
import reactive.awaitResult
import app.usecase.ErrorState
import usecase.Result
import app.usecase.Success

/**
 * Saves the ad locally first and only then pushes it remotely; the returned result always reflects
 * the local update, even when the remote step fails.
 */
internal suspend fun AdRepository.refreshAd(now: Long, ad: AdResponse): Result<AdResponse> {
    val updateResult = diskDataSource.updateAd(now, ad, hasLocalChanges(ad.note))
    if (updateResult !is Success) {
        return updateResult
    }
    val newAd = updateResult.value
    Logger.debug("AdRepository", "local ad updated")
    // status flag 4 was set before the local update and is cleared after it
    if (ad.adStatus and 4 > 0 && newAd.adStatus.let { it and 4 == 0 }) {
        Logger.debug("AdRepository", "update ad-collections")
        renveLioCrossRefDiskDataSource.updateAdCollections(now, ad.ad.referenceId())
    }
    if (!session.isSessionActive) {
        return updateResult
    }
    Logger.debug("AdRepository", "local ad updated")
    // The remote lookup uses the status of the freshly stored ad, not the status of the incoming
    // one.
    val result = findRemoteAdId(ad, newAd.adStatus).awaitResult()
    if (result is ErrorState) {
        // On remote error, store the ad again flagged as having local changes
        Logger.debug("AdRepository", "remote update error ${result.exception.message}")
        // The result of this second local write is discarded.
        diskDataSource.updateAd(now, ad, true)
    }
    if (result is Success) {
        Logger.debug("AdRepository", "remote ad updated")
    }
    return updateResult
}
