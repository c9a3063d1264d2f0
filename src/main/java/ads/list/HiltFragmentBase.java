/*
 * Base for a bottom-sheet fragment backed by a Hilt component. It creates its component manager
 * lazily, replaces the fragment context and layout inflater with ComponentContextWrapper
 * instances, and looks up the component once when first attached. getContext returns the wrapper
 * only after ensureContextSet has run, and both onAttach overloads call it right after the
 * superclass call.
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

public abstract class HiltFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentOwner {
    public ComponentContextWrapper componentManager;
    public boolean injected;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile ComponentManager componentManagerCache;
    public final Object lock = new Object();
    public boolean injectedFlag = false;

    @Override // components.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking takes the lock only while the manager is still null, so at most
        // one manager is ever created.
        if (this.componentManagerCache == null) {
            synchronized (this.lock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the base context is null, and unless injected is set this returns null, as
        // a plain Fragment would.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureContextSet();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.google.android.gms.internal.measurement.T1_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextSet() {
        // Runs only once, and later calls keep the first wrapper.
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.injected = io.sentry.config.a_2.t(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextSet();
        // Both onAttach overloads can run for the same attach, and this flag limits the lookup to
        // the first of them.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Throws if the component is null or not an AdsCollectionsHost, or if this is not a
            // CollectionsFragment, so only that subclass may extend this base.
            AdsCollectionsHost host = (AdsCollectionsHost) generatedComponent();
            CollectionsFragment fragment = (CollectionsFragment) this;
            host.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(new ComponentContextWrapper(cloned, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentManager;
        // Fails when a wrapper already exists for a different activity, so a retained fragment
        // that is reattached elsewhere is rejected.
        ComposerUtils.checkArgument(contextWrapper == null || ComponentManager.contextActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextSet();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            AdsCollectionsHost host = (AdsCollectionsHost) generatedComponent();
            CollectionsFragment fragment = (CollectionsFragment) this;
            host.getClass();
        }
    }
}
