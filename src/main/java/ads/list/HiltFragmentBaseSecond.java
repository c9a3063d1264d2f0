/*
 * Base for the map bottom-sheet fragment that gets its Hilt component on demand. It keeps one
 * lazily built ComponentManager, exposes a ComponentContextWrapper as its context, and clones the
 * layout inflater around a fresh wrapper. On first attach it fetches the component as a
 * MapBottomSheetComponent, and each onAttach overload must run ensureContextSet before that.
 */
package ads.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.controls.BaseBottomSheetFragment;
import app.messaging.compose.ComposerUtils;
import components.GeneratedComponentOwner;
import injection.ComponentContextWrapper;
import injection.ComponentManager;

public abstract class HiltFragmentBaseSecond extends BaseBottomSheetFragment implements GeneratedComponentOwner {

    public ComponentContextWrapper componentManager;
    public boolean injected;
    /**
     * Volatile, so a manager assigned under the lock is visible to threads that read it without
     * locking.
     */
    public volatile ComponentManager componentManagerCache;
    public final Object lock = new Object();

    public boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
        // Only callers that still see null take the lock, and the second check inside it stops a
        // second manager from being built.
        if (this.componentManagerCache == null) {
            synchronized (this.lock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no base context, unless injected was set when the
        // wrapper was created.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureContextSet();
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.google.android.gms.internal.measurement.T1_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextSet() {
        // Builds the wrapper from the current base context only the first time and keeps it
        // afterwards.
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.injected = io.sentry.config.a_2.t(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextSet();
        // Whichever onAttach overload runs first sets the flag, so the component is fetched once
        // for each instance.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // The casts and getClass throw if the component is missing or of another type, or if
            // this is not a MapBottomSheetFragment.
            MapBottomSheetComponent component = (MapBottomSheetComponent) generatedComponent();
            MapBottomSheetFragment fragment = (MapBottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(new ComponentContextWrapper(cloned, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentManager;
        // Rejects a second attach to a different activity while an earlier wrapper exists.
        ComposerUtils.checkArgument(contextWrapper == null || ComponentManager.contextActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextSet();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            MapBottomSheetComponent component = (MapBottomSheetComponent) generatedComponent();
            MapBottomSheetFragment fragment = (MapBottomSheetFragment) this;
            component.getClass();
        }
    }

}
