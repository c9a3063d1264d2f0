package roomdb

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend block a DAO hands to withContext to run [callable] on the transaction dispatcher;
 * the block's result is the callable's result. [completion] is the continuation the block was
 * made for, null for a fresh block.
 */
class SuspendBlock<R>(
    private val callable: Callable<R>,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> R {

    override suspend fun invoke(scope: CoroutineScope): R = callable.call()
}
