/*
 * Lifecycle step at priority 2 that rebuilds a container's content. It empties the frame layout,
 * then adds the view the host creates from the inflater, the parent group and the saved state.
 */
package app.lifecycle2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CreateViewAction implements LifecycleAction {
    public final Bundle savedState;
    public final LayoutInflater inflater;
    public final FrameLayout container;
    public final ViewGroup group;
    public final LifecycleHolder advertDetailInterface;

    public CreateViewAction(LifecycleHolder advertDetailInterface, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.container = frameLayout;
        this.inflater = layoutInflater;
        this.group = viewGroup;
        this.savedState = bundle;
        this.advertDetailInterface = advertDetailInterface;
    }

    @Override
    public final int priority() {
        return 2;
    }

    @Override
    public final void run() {
        // Clearing first means repeated runs leave only the newest host view in the container, not
        // a stack of them.
        container.removeAllViews();
        container.addView(advertDetailInterface.host.onCreateView(inflater, group, savedState));
    }
}
