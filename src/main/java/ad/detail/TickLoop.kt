package ad.detail

import coroutine.CoroutineDelay
import coroutine.CoroutineScope
import coroutine.Coroutines

/**
 * While the scope is active and there is something to update, runs [AdInfo.update]
 * under the owner's lock and then waits 100 ms.
 */
class TickLoop(private val owner: AdInfo) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (Coroutines.isActive(scope)) {
            // Updates run only while count is nonzero and entries is non-empty. The 100 ms wait
            // follows only an update.
            if (!(owner.count == 0 || owner.entries.isEmpty())) {
                owner.lock.lock()
                // The finally releases the owner's lock even if update throws, so the next tick
                // can acquire it.
                try {
                    AdInfo.update(owner, owner.start, owner.end)
                } finally {
                    owner.lock.unlock()
                }
                CoroutineDelay.delay(100L)
            }
        }
    }
}
