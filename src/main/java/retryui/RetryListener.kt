package retryui

/** Told what the user picked on a retry prompt: try again, or give up. */
interface RetryListener {

    fun onRetry()

    fun onCancel()
}
