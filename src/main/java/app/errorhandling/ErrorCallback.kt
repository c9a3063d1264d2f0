package app.errorhandling

import app.consent.DidomiConsentManager
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.functionalinterfaces.DidomiCallable

/**
 * Runs when the consent SDK fails to start: the ready [listener] is taken off, since the notice it
 * waits for will never be hidden, and [onDone] runs so the caller is not left waiting. [kind] is
 * the caller's tag for the step that failed; it does not change what the callback does.
 */
class ErrorCallback(
    private val manager: DidomiConsentManager,
    private val listener: EventListener,
    private val onDone: () -> Any?,
    val kind: Int,
) : DidomiCallable {

    override fun call() {
        manager.didomi.removeEventListener(listener)
        onDone()
    }
}
