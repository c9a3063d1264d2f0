package com.google.common.util.concurrent

import androidx.concurrent.futures.AbstractResolvableFuture
import functions.FutureFunction
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * The future of [function] applied to the value of [input]: added as a listener of [input], it
 * completes with the function's result once [input] succeeds, or with the same failure or
 * cancellation.
 */
class q_2(private var input: ListenableFuture<*>?, private var function: FutureFunction?) :
    AbstractResolvableFuture<Any?>(), Runnable {

    override fun run() {
        val source = input ?: return
        val transform = function ?: return
        if (isCancelled) {
            return
        }
        input = null
        function = null
        val value = try {
            source.get()
        } catch (e: CancellationException) {
            cancel(false)
            return
        } catch (e: ExecutionException) {
            setException(e.cause ?: e)
            return
        } catch (t: Throwable) {
            setException(t)
            return
        }
        try {
            set(transform.apply(value))
        } catch (t: Throwable) {
            setException(t)
        }
    }

    override fun afterDone() {
        val source = input
        if (source != null && isCancelled) {
            source.cancel(wasInterrupted())
        }
        input = null
        function = null
    }
}
