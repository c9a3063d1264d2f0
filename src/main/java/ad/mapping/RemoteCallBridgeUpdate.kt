package ad.mapping

import ad.data.model.AdResponse
import ad2.AdRepository
import ad2.AdRepository2
import app.usecase.Result2

/**
 * Saves the ad of [response] for the user [userId] in the disk store of [repository], with its
 * locally stored details when there are any; the remote copy is not refreshed.
 */
suspend fun RemoteCallBridge.Companion.update(repository: AdRepository, userId: Long, response: AdResponse): Result2<AdResponse> =
    (repository.diskDataSource as AdRepository2).updateAd(userId, response, false)
