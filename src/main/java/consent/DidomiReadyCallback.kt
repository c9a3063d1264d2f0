package consent

import app.consent.DidomiConsentManager
import io.didomi.sdk.functionalinterfaces.DidomiCallable

/**
 * Runs once the consent SDK is ready: the vendor flags are synced from the stored consent, as a
 * consent change does.
 */
class DidomiReadyCallback(
    private val manager: DidomiConsentManager,
    @JvmField val variant: Int,
) : DidomiCallable {

    override fun call() {
        manager.syncVendorConsent()
    }
}
