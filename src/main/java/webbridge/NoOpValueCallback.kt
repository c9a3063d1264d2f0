package webbridge

import android.webkit.ValueCallback

/**
 * Receives the result of a script run in a web view and drops it, for scripts run for their
 * effect only.
 */
class NoOpValueCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = Unit
}
