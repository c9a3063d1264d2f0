package common

import ads.AdResult
import app.util3.await
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine bridges for the app's streams, for suspend functions written out as state machines
 * that pass their own continuation.
 */
object Extensions {

    /**
     * Awaits the first value of [stream] on behalf of [continuation]: the value is returned at once
     * when the stream gives it while subscribing, otherwise COROUTINE_SUSPENDED is returned and
     * [continuation] is resumed later with the value or the stream's error. A stream that completes
     * without a value fails with NoSuchElementException; the subscription ends after the first
     * value.
     */
    @JvmStatic
    fun await(stream: AdResult<*>, continuation: Continuation<Any?>): Any? =
        suspend { stream.await() }.startCoroutineUninterceptedOrReturn(continuation)

    /** The label a currency is shown with: its ISO 4217 code and its symbol, as "EUR (€)". */
    @JvmStatic
    fun currencyLabel(currencyCode: String): String {
        val symbol = runCatching { java.util.Currency.getInstance(currencyCode).symbol }.getOrNull()
        return if (symbol == null || symbol == currencyCode) currencyCode else "$currencyCode ($symbol)"
    }
}
