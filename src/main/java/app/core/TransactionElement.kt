package app.core

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine context as running inside a database transaction: DAO calls made in that
 * context run on [transactionDispatcher], the thread that owns the transaction, instead of taking
 * a new one.
 */
class TransactionElement(
    val transactionDispatcher: ContinuationInterceptor,
) : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key
}
