package ad2

import ad.data.model.AdResponse
import ad.mapping.AdMapper
import ads.AdAction
import ads.Subscriber
import local.LocalAdDataSource

/**
 * Saves the ad of [adResponse] for the user [userId] through [loader]'s local store, with
 * [hasLocalChanges] telling whether it holds changes not yet synced. With [preferStored], the
 * details already stored for the ad are saved in place of the incoming ad when there are any. The
 * subscriber gets the response with the status the save gave, keeping the incoming ad and note.
 */
class Collector(
    private val adResponse: AdResponse,
    private val loader: DefaultAdLoader,
    private val userId: Long,
    private val hasLocalChanges: Boolean,
    private val preferStored: Boolean,
) : AdAction {

    override fun execute(subscriber: Subscriber) {
        subscriber.onStart()
        try {
            val localDataSource = loader.dataSource as LocalAdDataSource
            val ad = adResponse.ad
            val stored = if (preferStored) ad.id?.let { localDataSource.getAdDetail(it) } else null
            val toSave = if (stored != null) AdMapper.toAd(stored, localDataSource.gson) else ad
            val saved = localDataSource.saveAd(userId, toSave, adResponse.adStatus, hasLocalChanges)
            subscriber.onSuccess(AdResponse(ad, saved.status, adResponse.note))
            subscriber.onComplete()
        } catch (e: Exception) {
            subscriber.onError(e)
        }
    }
}
