package dm

import kotlin.coroutines.CoroutineContext

/**
 * The thread states saved when a coroutine of context [a] starts running on a thread: for each of
 * its thread context elements, the state it replaced ([b]) and the element itself ([c]), at the
 * same index; [d] is the next free index. [size] is the number of thread context elements.
 */
class y_2(@JvmField val a: CoroutineContext, size: Int) {

    @JvmField
    val b: Array<Any?> = arrayOfNulls(size)

    @JvmField
    val c: Array<kotlinx.coroutines.ThreadContextElement<Any?>?> = arrayOfNulls(size)

    @JvmField
    var d: Int = 0
}
