/*
 * Runs one of two Didomi consent steps as a callback, chosen by mode. Mode 0 syncs vendor consent.
 * Any other mode initializes the SDK with the manager's application and init parameters, then
 * registers a mode-0 task for the ready callback. Failures are rethrown unchanged, and only the
 * initializing mode logs them first.
 */
package app.consent;

import app.logging2.Logger;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;

public final class DidomiInitTask implements DidomiCallable {
    public final int mode;
    public final DidomiConsentManager manager;

    public DidomiInitTask(DidomiConsentManager didomiConsentManager, int mode) {
        this.mode = mode;
        this.manager = didomiConsentManager;
    }

    @Override
    public final void call() {
        try {
            switch (this.mode) {
                case 0:
                    this.manager.syncVendorConsent();
                    return;
                default:
                    DidomiConsentManager didomiConsentManager = this.manager;
                    didomiConsentManager.getDidomi().initialize(didomiConsentManager.getApplication(), didomiConsentManager.getInitParams());
                    // Registering the sync after initialize means vendor consent is synced once
                    // Didomi reports it is ready, not before.
                    didomiConsentManager.getDidomi().onReady(new DidomiInitTask(didomiConsentManager, 0));
                    return;
            }
        } catch (Throwable thrown) {
            if (this.mode != 0) {
                Logger.error("DidomiWrapper", "Error getting Didomi ready", null);
            }
            // rethrow lets a checked throwable escape call(), even though call() declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
