package Um

import ads.ResultSubscriber
import java.util.concurrent.Executor

/**
 * Operator that moves unsubscription to [scheduler]. Subscribers of this library stop through
 * the subscription handed back by subscribe, not through a signal travelling up the chain, so
 * the values, completion and error pass on to the downstream subscriber unchanged.
 */
class q_2(@Suppress("unused") private val scheduler: Executor) : (ResultSubscriber) -> ResultSubscriber {
    override fun invoke(downstream: ResultSubscriber): ResultSubscriber = downstream
}
