/*
 * Base activity for the search-location-on-map screen. It lazily creates one
 * ActivityComponentManager, exposes that manager's generated component, and ties view-model
 * creation extras to the activity lifecycle. The constructor registers an ActivityInjectorCallback
 * that runs once a context is available. onCreate stores the manager's view model holder and,
 * while the holder is active, gives it the default creation extras; onDestroy clears those extras
 * again.
 */
package app.mapdraw2;

import agency.map.ActivityInjectorCallback;

import app.main.BaseBindingActivity;

import k.ActivityViewModelHolder;

import managers.ActivityComponentManager;

import components.GeneratedComponentOwner;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.measurement.T1_2;

import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity;

public abstract class SearchLocationActivityBase<B extends ViewBinding> extends BaseBindingActivity<B> implements GeneratedComponentOwner, navigation.NamedValue {
    public ActivityViewModelHolder extrasHolder;
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SearchLocationActivityBase() {
        // The cast means every subclass must be a SearchLocationOnMapActivity, or construction
        // throws ClassCastException.
        addOnContextAvailableListener(new ActivityInjectorCallback((SearchLocationOnMapActivity) this, 12));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field and the lock together ensure that concurrent
        // first callers share one manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.component;
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return T1_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are tracked only when the application owns a generated component. Otherwise
        // extrasHolder stays null, and onDestroy skips clearing it.
        if ((getApplication() instanceof GeneratedComponentOwner)) {
            ActivityViewModelHolder viewModelHolder = getComponentManager().viewModelHolder();
            this.extrasHolder = viewModelHolder;
            if (viewModelHolder.isActive()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityViewModelHolder activityViewModelHolder = this.extrasHolder;
        if (activityViewModelHolder != null) {
            activityViewModelHolder.extras = null;
        }
    }
}
