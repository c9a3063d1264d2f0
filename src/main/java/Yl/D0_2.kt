package Yl

/**
 * A coroutine context element that sets a thread-local state while its coroutine runs on a
 * thread, under the name the app's code uses for it.
 */
typealias D0_2<S> = kotlinx.coroutines.ThreadContextElement<S>

