package app.coroutines

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The latest viewport hint for one end (prepend or append) of a paged list, as paging's hint
 * handler keeps it: [a] is the hint last given, or null, and [b] replays the newest hint to its
 * collectors, dropping older ones that were not collected yet.
 */
class A_2 {

    /** The hint last given for this end, or null. */
    @JvmField
    var a: Any? = null

    /** The hints for this end; holds one, the newest. */
    @JvmField
    val b: MutableSharedFlow<Any?> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

/** Emits [value] without suspending; with a dropping buffer this always succeeds. */
fun <T> MutableSharedFlow<T>.k(value: T): Boolean = tryEmit(value)
