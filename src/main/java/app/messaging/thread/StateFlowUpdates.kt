package app.messaging.thread

import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Writes to the screens' state flows, in the forms the thread's dispatcher calls them.
 */

/**
 * Sets the state to [new] when it currently holds [expected]; a null [expected] sets it whatever
 * it holds. Returns whether the state was set.
 */
fun <T> MutableStateFlow<T>.m(expected: T?, new: T): Boolean {
    if (expected == null) {
        value = new
        return true
    }
    return compareAndSet(expected, new)
}

/** Sets the state to [value]. */
fun <T> MutableStateFlow<T>.update(value: T) {
    this.value = value
}
