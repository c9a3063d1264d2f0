package loaders

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * What a home ads list does when its source fails: it logs the failure and emits no list (null),
 * so that the section is left out and the others still show. [arity] and [kind] are the generated
 * lambda's parameter count and list number; [continuation] is unused.
 */
class ListErrorHandler(
    val arity: Int,
    val kind: Int,
    val continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        android.util.Log.w("ListErrorHandler", "Home list $kind failed", error)
        collector.emit(null)
    }
}
