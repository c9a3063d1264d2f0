package search2

import kotlin.coroutines.CoroutineContext

/** Sets this element's state on the current thread for [context]; gives the state it replaced. */
fun <S> kotlinx.coroutines.ThreadContextElement<S>.e0(context: CoroutineContext): S =
    updateThreadContext(context)

/** Gives back a permit of this semaphore, as a waiter that was cancelled does. */
fun kotlinx.coroutines.sync.Semaphore.c() = release()
