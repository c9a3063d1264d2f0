/*
 * Re-applies vendor consent through syncVendorConsent each time Didomi reports a consent change.
 */
package app.consent

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener

class ConsentChangeListener(private val manager: DidomiConsentManager) : EventListener() {
    override fun consentChanged(event: ConsentChangedEvent) {
        manager.syncVendorConsent()
    }
}
