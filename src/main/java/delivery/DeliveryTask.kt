package delivery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Delivers [message] through [delivery] once launched. [completion] is the completion Java callers
 * pass for a task not started yet, which is null.
 */
class DeliveryTask(
    private val message: Message,
    private val delivery: Delivery,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delivery.deliver(message)
    }
}
