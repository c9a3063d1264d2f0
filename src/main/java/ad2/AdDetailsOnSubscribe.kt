package ad2

import ad.mapping.DiskAdDataSource
import ads.ResultSubscriber
import ads.SubscribeAction
import app.ad.datasource.AdDataSource

/**
 * Emits the details stored on disk for the ad [adId] (null when none are stored). A [note] given
 * is first stored on the details, which marks them as changed locally. [kind] is kept for the
 * call site and does not change the reading.
 */
class AdDetailsOnSubscribe(
    private val diskDataSource: DiskAdDataSource,
    private val adId: String,
    private val note: String?,
    val kind: Int,
) : SubscribeAction {

    override fun call(attribute: Any) {
        val subscriber = attribute as ResultSubscriber
        subscriber.onStart()
        val localDataSource = (diskDataSource as AdRepository2).dataSource as AdDataSource
        val detail = localDataSource.getAdDetail(adId)
        val result = if (detail != null && note != null) localDataSource.editNote(detail, note) ?: detail else detail
        subscriber.onNext(result)
        subscriber.onCompleted()
    }
}
