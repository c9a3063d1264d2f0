/*
 * Base for a web-view fragment that gets its dependencies from a generated component.
 * generatedComponent lazily builds a single ComponentManager using double-checked locking. The
 * fragment's context and layout inflater are both wrapped in ComponentContextWrapper. On the first
 * attach, the fragment is cast to WebViewPublishFragment and given a lazy url-resolver repository
 * taken from the component's app module. Both onAttach overloads call initContext before
 * injecting, and the injected flag keeps injection to a single run.
 */
package webview;

import app.web.WebViewBaseFragment;
import app.di.FeatureComponent;
import app.di.SwitchingProvider;
import app.messaging.compose.ComposerUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.T1_2;

import java.util.Objects;

import components.GeneratedComponentOwner;
import managers.ComponentContextWrapper;
import managers.ComponentManager;

public abstract class HiltFragment extends WebViewBaseFragment implements GeneratedComponentOwner {
    /**
     * Marked volatile so the unlocked first check in generatedComponent sees a manager that
     * another thread has fully built and published.
     */
    public volatile ComponentManager componentManager;

    public ComponentContextWrapper contextWrapper;
    public boolean initialized;
    /**
     * Private monitor for building componentManager, separate from the fragment itself.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            
            final Object s = this.lock;
            synchronized (s) {
                // Checked again inside the lock so that two threads passing the first check still
                // build only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and initialized is false. Once
        // initContext has set initialized, the stored wrapper keeps being returned even when the
        // base context is gone.
        if (super.getContext() == null && !this.initialized) {
            return null;
        }
        this.initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return T1_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContext();
        // Guarded so that injection happens once in the fragment's lifetime, whichever onAttach
        // overload reaches it first.
        if (!this.injected) {
            this.injected = true;
            final WebViewPublishFragmentInjector injector = (WebViewPublishFragmentInjector) this.generatedComponent();
            final WebViewPublishFragment publishFragment = (WebViewPublishFragment) (Object) this;
            final SwitchingProvider provider = ((FeatureComponent) injector).appModule.urlResolverRepositoryProvider;
            // A provider that is already a LazyValue is used as it is. Any other provider is
            // wrapped in ProviderBackedLazy, and requireNonNull fails at once if the provider is
            // null.
            publishFragment.urlResolverRepository = (Object) provider instanceof lazyvalue.LazyValue
                    ? (lazyvalue.LazyValue) (Object) provider
                    : new lazyprovider.ProviderBackedLazy(Objects.requireNonNull(provider));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a ComponentContextWrapper so that views it inflates get the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext((Context)new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            // initialized is set only here, once, together with the wrapper, from the result a_2.t
            // gives for the base context.
            this.initialized = io.sentry.config.a_2.t(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ComponentContextWrapper contextWrapper = this.contextWrapper;
        // A fragment re-attached to a different activity fails this check, because an existing
        // wrapper's activity must match. On the first attach there is no wrapper yet, so the check
        // passes.
        ComposerUtils.checkArgument(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            final WebViewPublishFragmentInjector injector = (WebViewPublishFragmentInjector) this.generatedComponent();
            final WebViewPublishFragment publishFragment = (WebViewPublishFragment) (Object) this;
            final SwitchingProvider provider = ((FeatureComponent) injector).appModule.urlResolverRepositoryProvider;
            publishFragment.urlResolverRepository = (Object) provider instanceof lazyvalue.LazyValue
                    ? (lazyvalue.LazyValue) (Object) provider
                    : new lazyprovider.ProviderBackedLazy(Objects.requireNonNull(provider));
        }
    }
}
