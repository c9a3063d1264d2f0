package ad2

import ad.mapping.DiskAdDataSource
import ads.ResultSubscriber
import ads.SubscribeAction
import app.delegate.ModelStore
import data.StoreModel
import app.ad.datasource.AdDataSource

/**
 * The local step of an ad task, picked by [kind]. Kind 0 ([owner] the ad id or null, [target] the
 * disk store): emits the details stored for the ad, nothing when there is no id. Kind 3 ([owner]
 * a [ModelStore], [target] a [StoreModel]): stores the model and emits it.
 */
class TaskOnSubscribe(
    private val kind: Int,
    private val owner: Any?,
    private val target: Any,
) : SubscribeAction {

    override fun call(attribute: Any) {
        val subscriber = attribute as ResultSubscriber
        subscriber.onStart()
        when (kind) {
            0 -> {
                val adId = owner as String?
                if (adId != null) {
                    val localDataSource = (target as AdRepository2).dataSource as AdDataSource
                    subscriber.onNext(localDataSource.getAdDetail(adId))
                }
            }
            else -> {
                val model = target as StoreModel
                (owner as ModelStore).save(model)
                subscriber.onNext(model)
            }
        }
        subscriber.onCompleted()
    }
}
