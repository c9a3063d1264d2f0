package detail

import kotlinx.coroutines.flow.FlowCollector

/**
 * What a home list flow does when its source fails: it emits null (no list) in place
 * of the missing value, so that the other sections still show. [arity] and [kind] tell the
 * generated lambda's parameter count and which list it serves; [continuation] is unused.
 */
class FlowErrorHandler(
    val arity: Int,
    val kind: Int,
    val continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        android.util.Log.w("FlowErrorHandler", "Home list $kind failed", error)
        collector.emit(null)
    }
}
