package tasks

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext
import mappers.DefaultValueMapper

/**
 * A value computed by [block] in [context] when the task is awaited; [runOn] moves the work to
 * another context and [map] adds steps that turn the value, in order.
 */
class DeferredTask<T>(private val context: CoroutineContext, private val block: suspend () -> T) {

    /** The same work, run in [context] (a dispatcher, say) when awaited. */
    fun runOn(context: CoroutineContext): DeferredTask<T> = DeferredTask(context, block)

    /**
     * The value turned by [mapper]. A failure of the steps before skips [mapper] and is passed on,
     * unless [mapper] is a [DefaultValueMapper] that also covers failures, which then gives its
     * default value instead.
     */
    fun map(mapper: (Any?) -> Any?): DeferredTask<Any?> = DeferredTask(context) {
        val value = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (mapper is DefaultValueMapper && mapper.coversFailure) return@DeferredTask mapper.defaultValue
            throw e
        }
        mapper(value)
    }

    /** Runs the work in the task's context and gives its value, or throws its failure. */
    suspend fun await(): T = withContext(context) { block() }
}
