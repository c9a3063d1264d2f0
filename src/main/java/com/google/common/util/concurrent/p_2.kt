package com.google.common.util.concurrent

import androidx.concurrent.futures.AbstractResolvableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * The future of [function] applied to the value of [input], where the function gives a future
 * itself: added as a listener of [input], it completes as the future the function returns.
 */
class p_2(private var input: ListenableFuture<*>?, private var function: AsyncFunction<Any?, Any?>?) :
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
            val output = transform.apply(value)
                ?: throw NullPointerException("AsyncFunction.apply returned null instead of a Future")
            setFuture(output)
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
