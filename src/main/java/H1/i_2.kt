package H1

import android.os.CancellationSignal

/**
 * Cancellation handler of a coroutine waiting on a credential request: when the coroutine is
 * cancelled, [signal] is cancelled so the provider stops its work. [kind] tells which request
 * (0 clear, 1 get, 2 prepare); all of them cancel the same way.
 */
class i_2(@JvmField val signal: CancellationSignal, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        signal.cancel()
    }
}
