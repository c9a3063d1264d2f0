/*
 * Base for the collection selector bottom sheet that obtains its Hilt component lazily. Its
 * context is a ComponentContextWrapper made once by ensureContextSet, and the layout inflater is
 * cloned around a new wrapper each time it is requested. When first attached it fetches the
 * component as an AdsCollectionSelector, guarded by injectedFlag so that both onAttach overloads
 * together do it only once.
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

public abstract class HiltFragmentBaseThird extends BaseBottomSheetFragment implements GeneratedComponentOwner {

    public ComponentContextWrapper componentManager;
    public boolean injected;
    /**
     * Volatile, so a reader outside the lock never sees a partly published manager reference.
     */
    public volatile ComponentManager componentManagerCache;
    public final Object lock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists, and the inner check keeps
        // creation to a single instance.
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
        // With no base context and injected false, the fragment reports no context at all.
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
        // Creates the wrapper on first use only and records injected from the same base context.
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.injected = io.sentry.config.a_2.t(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextSet();
        // The flag makes sure the component is fetched only once, even though both attach
        // overloads can run.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Throws unless the component is a non-null AdsCollectionSelector and this is an
            // AdsCollectionSelectorFragment.
            AdsCollectionSelector selector = (AdsCollectionSelector) generatedComponent();
            AdsCollectionSelectorFragment fragment = (AdsCollectionSelectorFragment) this;
            selector.getClass();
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
        // An attach with another activity after the wrapper was built fails this check.
        ComposerUtils.checkArgument(contextWrapper == null || ComponentManager.contextActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextSet();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            AdsCollectionSelector selector = (AdsCollectionSelector) generatedComponent();
            AdsCollectionSelectorFragment fragment = (AdsCollectionSelectorFragment) this;
            selector.getClass();
        }
    }

}
