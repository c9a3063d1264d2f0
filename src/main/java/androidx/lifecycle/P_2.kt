package androidx.lifecycle

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The value stored under [key], or null when there is none.
 */
fun SavedStateHandle.b(key: String): Any? = get<Any?>(key)

/**
 * The value stored under [key] as a state flow, starting from [initialValue] when none is stored.
 * Its [bm.k0_2.a] reads the same value and writes go back to this handle under [key].
 */
fun <T> SavedStateHandle.c(initialValue: T, key: String): bm.k0_2 =
    bm.k0_2(SavedStateC0(this, key, getStateFlow(key, initialValue)))

/**
 * The state stored under [key] in [handle]: [source] is the handle's flow for that key, and a
 * new value is stored in the handle, which then updates [source].
 */
class SavedStateC0(
    private val handle: SavedStateHandle,
    private val key: String,
    private val source: StateFlow<Any?>,
) : bm.C0, StateFlow<Any?> by source {
    override var value: Any?
        get() = source.value
        set(value) {
            handle[key] = value
        }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = source.collect(collector)
}

/**
 * Stores [value] under [key].
 */
fun SavedStateHandle.d(value: Any?, key: String) {
    set(key, value)
}
