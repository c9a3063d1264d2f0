package runnables

import fonts.FontCallback

/**
 * A failed result posted to a callback's executor (kind 4: tells [callback] that the font request
 * failed with the reason [status]).
 */
class ResultRunnable(
    @JvmField val status: Int,
    @JvmField val kind: Int,
    @JvmField val callback: FontCallback,
) : Runnable {

    override fun run() {
        callback.onTypefaceRequestFailed(status)
    }
}
