/*
 * Cancels the wrapped Android CancellationSignal when called with an optional Throwable. Indexes
 * 0, 1 and 2 cancel unconditionally, so a null cause still cancels there.
 */
package app.credentials

import android.os.CancellationSignal

internal class CancellationSignalCanceller(
    private val signal: CancellationSignal,
    private val caseIndex: Int
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        when (caseIndex) {
            0 -> {
                signal.cancel()
            }

            1 -> {
                signal.cancel()
            }

            2 -> {
                signal.cancel()
            }

            // Only cancels when a cause is passed.
            else -> {
                if (it != null) { signal.cancel() }
            }
        }
    }
}
