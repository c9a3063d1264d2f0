package app.ad

import ads.ResultSubscriber
import ads.SubscribeAction
import it.mivenia.android.ad.detail.domain.model.BannerData
import kotlinx.coroutines.runBlocking

/**
 * The banner load of an [AdActionTask] of mode 0 (its context the ad repository, its params the
 * ad id): runs [BannerLoadLambda] on the subscribing thread, which the task's background scheduler
 * provides, and reports the banners it loads, or its error, to the subscriber.
 */
class BannerOnSubscribe(private val task: AdActionTask) : SubscribeAction {

    override fun call(attribute: Any) {
        val subscriber = attribute as ResultSubscriber
        subscriber.onStart()
        val emitter = object : Pm.v_2<BannerData> {
            override fun t(value: BannerData) = subscriber.onNext(value)

            override fun r() = subscriber.onCompleted()

            override fun onError(error: Throwable) = subscriber.onError(error)
        }
        runBlocking { BannerLoadLambda(task, emitter).invoke(this) }
    }
}
