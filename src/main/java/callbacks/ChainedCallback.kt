package callbacks

import actions.Action
import ads.Worker
import tasks.ResourceRequest

/**
 * The step a resource load ([tasks.ResourceLoader]) chains onto the worker it hands back as its
 * pending result ([state]): when the worker reaches it, the [request] is run on the worker's thread,
 * so what it loads lands in order behind the worker's earlier actions. A worker unsubscribed in the
 * meantime drops it. [kind] names the loader's case that chained it.
 */
class ChainedCallback(
    val kind: Int,
    val request: ResourceRequest,
    val state: Worker,
) : Action {

    override fun call() {
        if (state.isUnsubscribed) return
        when (request) {
            is Action -> request.call()
            is Runnable -> request.run()
        }
    }
}
