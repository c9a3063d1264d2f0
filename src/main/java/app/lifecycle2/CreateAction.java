/*
 * Lifecycle step that forwards onCreate, with the activity and its two bundles, to the holder's
 * host. Its priority is 0, the lowest here, so trimPendingActions removes it only when trimming at
 * 0 or below.
 */
package app.lifecycle2;

import android.app.Activity;
import android.os.Bundle;

public final class CreateAction implements LifecycleAction {
    public final Bundle savedState;
    public final Bundle extras;
    public final LifecycleHolder advertDetailInterface;
    public final Activity activity;

    public CreateAction(LifecycleHolder advertDetailInterface, Activity activity, Bundle bundle, Bundle bundle2) {
        this.activity = activity;
        this.savedState = bundle;
        this.extras = bundle2;
        this.advertDetailInterface = advertDetailInterface;
    }

    @Override
    public final int priority() {
        return 0;
    }

    @Override
    public final void run() {
        // Reads host when run, so this must not run while host is null; queueAction runs it
        // directly only after a host exists.
        advertDetailInterface.host.onCreate(activity, savedState, extras);
    }
}
