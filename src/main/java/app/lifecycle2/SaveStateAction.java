/*
 * Lifecycle step at priority 1 that hands its stored bundle to the host's onSaveInstanceState when
 * run. During trimming it sits between create at 0 and create-view at 2.
 */
package app.lifecycle2;

import android.os.Bundle;

public final class SaveStateAction implements LifecycleAction {
    public final LifecycleHolder advertDetailInterface;
    public final Bundle bundle;

    public SaveStateAction(LifecycleHolder advertDetailInterface, Bundle bundle) {
        this.bundle = bundle;
        this.advertDetailInterface = advertDetailInterface;
    }

    @Override
    public final int priority() {
        return 1;
    }

    @Override
    public final void run() {
        advertDetailInterface.host.onSaveInstanceState(bundle);
    }
}
