package U

import kotlinx.coroutines.flow.MutableSharedFlow

/** Emits [value] without suspending; with a dropping buffer this always succeeds. */
fun <T> MutableSharedFlow<T>.k(value: T): Boolean = tryEmit(value)
