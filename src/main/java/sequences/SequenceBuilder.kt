package sequences

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A lazy iterator driven by a coroutine: the coroutine ([nextStep]) runs only when the next
 * value is asked for, up to its next [yield]. The builder is both the coroutine's receiver and
 * its completion, so the iterator ends when the coroutine returns.
 */
@kotlin.coroutines.RestrictsSuspension
class SequenceBuilder : Iterator<Any?>, Continuation<Unit> {

    private var state = STATE_NOT_READY
    private var nextValue: Any? = null
    private var nextIterator: Iterator<Any?>? = null

    /** The coroutine to resume for the next value; null once it has finished. */
    var nextStep: Continuation<Unit>? = null

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                STATE_NOT_READY -> {}
                STATE_MANY_NOT_READY -> {
                    if (nextIterator!!.hasNext()) {
                        state = STATE_MANY_READY
                        return true
                    } else {
                        nextIterator = null
                    }
                }
                STATE_DONE -> return false
                STATE_READY, STATE_MANY_READY -> return true
                else -> throw exceptionalState()
            }
            state = STATE_FAILED
            val step = nextStep!!
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
    }

    override fun next(): Any? {
        when (state) {
            STATE_NOT_READY, STATE_MANY_NOT_READY -> return nextNotReady()
            STATE_MANY_READY -> {
                state = STATE_MANY_NOT_READY
                return nextIterator!!.next()
            }
            STATE_READY -> {
                state = STATE_NOT_READY
                val result = nextValue
                nextValue = null
                return result
            }
            else -> throw exceptionalState()
        }
    }

    private fun nextNotReady(): Any? {
        if (!hasNext()) throw NoSuchElementException() else return next()
    }

    private fun exceptionalState(): Throwable = when (state) {
        STATE_DONE -> NoSuchElementException()
        STATE_FAILED -> IllegalStateException("Iterator has failed.")
        else -> IllegalStateException("Unexpected state of the iterator: $state")
    }

    /** Hands [value] to the iterator and suspends until the next one is asked for. */
    suspend fun yield(value: Any?) {
        nextValue = value
        state = STATE_READY
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            nextStep = continuation
            COROUTINE_SUSPENDED
        }
    }

    /** Hands every value of [iterator] to the iterator, suspending until they are all taken. */
    suspend fun yieldAll(iterator: Iterator<Any?>) {
        if (!iterator.hasNext()) return
        nextIterator = iterator
        state = STATE_MANY_READY
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            nextStep = continuation
            COROUTINE_SUSPENDED
        }
    }

    /** The coroutine returned: the iterator has no more values. */
    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = STATE_DONE
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    private companion object {
        const val STATE_NOT_READY = 0
        const val STATE_MANY_NOT_READY = 1
        const val STATE_MANY_READY = 2
        const val STATE_READY = 3
        const val STATE_DONE = 4
        const val STATE_FAILED = 5
    }
}
