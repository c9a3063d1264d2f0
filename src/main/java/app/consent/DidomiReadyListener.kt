/*
 * One-shot Didomi listener that runs onReady when the SDK reports an error or the notice is
 * hidden. It removes itself first, so a later event of either kind does not run the action again.
 */
package app.consent

import app.logging2.Logger3
import app.map.input.DeferredAction
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent

class DidomiReadyListener(
    private val manager: DidomiConsentManager,
    private val onReady: DeferredAction
) : EventListener() {

    override fun error(event: ErrorEvent) {
        super.error(event)
        Logger3.error("DidomiWrapper", "Error getting Didomi ready", Exception(event.errorMessage))
        manager.didomi.removeEventListener(this)
        onReady()
    }

    override fun hideNotice(event: HideNoticeEvent) {
        super.hideNotice(event)
        manager.didomi.removeEventListener(this)
        onReady()
    }
}
