package bm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A state whose current value can be read and replaced; the view models keep their writable
 * states under this type and hand them out read-only through [k0_2].
 */
interface C0 : StateFlow<Any?> {
    override var value: Any?

    /** Collects this state into [collector]; never completes. */
    suspend fun c(collector: FlowCollector<Any?>): Nothing = collect(collector)

    /**
     * Replaces the value with [new] when it currently equals [expected]; a null [expected]
     * replaces it whatever it holds. Returns whether the value was replaced.
     */
    fun m(expected: Any?, new: Any?): Boolean {
        if (expected != null && value != expected) return false
        value = new
        return true
    }

    /** Replaces the value with [new], whatever it holds. */
    fun l(new: Any?) {
        value = new
    }
}

/**
 * A [C0] held in memory, starting from [state]'s value.
 */
class MutableStateC0(private val state: MutableStateFlow<Any?>) : C0, StateFlow<Any?> by state {
    override var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = state.collect(collector)

    override fun m(expected: Any?, new: Any?): Boolean {
        if (expected == null) {
            state.value = new
            return true
        }
        return state.compareAndSet(expected, new)
    }
}
