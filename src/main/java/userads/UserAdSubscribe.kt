package userads

import ads.ResultSubscriber
import ads.SubscribeAction
import app.ad.AdTask

/**
 * The user step of an [AdTask] of no ad action: emits the id [userId] of the signed-in user the
 * task was run for, then completes.
 */
class UserAdSubscribe(
    val task: AdTask,
    private val userId: Long,
) : SubscribeAction {

    override fun call(attribute: Any) {
        val subscriber = attribute as ResultSubscriber
        subscriber.onStart()
        subscriber.onNext(userId)
        subscriber.onCompleted()
    }
}
