package ad2

import ad.data.model.AdResponse
import ad.mapping.AdMapper
import ad.mapping.DiskAdDataSource
import ads.ResultSubscriber
import ads.SubscribeAction
import app.ad.datasource.AdDataSource

/**
 * Saves the ad of [adResponse] on disk for the user [userId], with the response's status, and
 * emits the status the stored row ends with. With [useStoredDetail], the details already stored for
 * the ad are saved instead of the incoming ad when there are any (as the disk store's updateAd does).
 */
class SaveAdOnSubscribe(
    private val adResponse: AdResponse,
    private val diskDataSource: DiskAdDataSource,
    private val userId: Long,
    private val hasLocalChanges: Boolean,
    private val useStoredDetail: Boolean,
) : SubscribeAction {

    override fun call(attribute: Any) {
        val subscriber = attribute as ResultSubscriber
        subscriber.onStart()
        val localDataSource = (diskDataSource as AdRepository2).dataSource as AdDataSource
        val incoming = adResponse.ad
        val stored = if (useStoredDetail) localDataSource.getAdDetail(incoming.id!!) else null
        val ad = if (stored != null) AdMapper.toAd(stored, localDataSource.gson) else incoming
        val saved = localDataSource.saveAd(userId, ad, adResponse.adStatus, hasLocalChanges)
        subscriber.onNext(saved.status)
        subscriber.onCompleted()
    }
}
