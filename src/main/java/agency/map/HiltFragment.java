/*
 * Base fragment for four screens, picked by the integer kind passed to the constructor, which also
 * chooses the layout. On attach it wraps the host context in one ComponentContextWrapper, then
 * runs injection once: it takes the component from a lazily built ComponentManager, casts it to
 * the type that kind expects, and fills fields on the concrete subclass. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views and callers see a context tied to this
 * fragment. The kind must match the subclass, or the casts throw ClassCastException. The injected
 * flag is shared by both onAttach overloads.
 */
package agency.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.T1_2;

import agencydetail.AgencyDetailComponent;
import agency.detail.AgencyDetailFragment;
import components.GeneratedComponentOwner;
import app.messaging.compose.ComposerUtils;
import app.usecase.AppServiceLocator;
import app.di.FeatureComponent;
import it.mivenia.android.R;
import javax.inject.Provider;
import app.di.ListingModule;
import q.CallAdvertiserPresenter;
import feedback.FeedbackComponent;
import app.feedback.SendFeedbackFragment;
import home.HomeComponent;
import app.home.HomeFragment;
import managers.ComponentContextWrapper;
import managers.ComponentManager;
import app.core.ProfileHelper;

public abstract class HiltFragment extends Fragment implements GeneratedComponentOwner {
    /**
     * Built once by one of the init methods; later init calls leave it alone. onAttach(Activity)
     * compares its unwrapped base with the new activity.
     */
    public ComponentContextWrapper componentManager;
    /**
     * Set from a_2.t on the host context when the wrapper is built. While true, getContext returns
     * the wrapper even after super.getContext() becomes null.
     */
    public boolean contextReady;
    /**
     * Selects the branch in every switch. 0 is the map fragment, 1 HomeFragment, 2
     * SendFeedbackFragment, and 3 or any other value AgencyDetailFragment.
     */
    public final int fragmentKind;
    public final Object componentLock = new Object();
    /**
     * Volatile, so a manager built under componentLock is seen fully by threads that read it
     * without taking the lock.
     */
    public volatile ComponentManager componentManagerCache = null;
    /**
     * Set to true before the component is fetched, so injection runs at most once across repeated
     * or overloaded onAttach calls.
     */
    public boolean injected = false;

    public HiltFragment(int i) {
        // Layout by kind: 1 gives fragment_hilt_3, 2 gives fragment_hilt_4, 3 gives
        // fragment_agency_detail, and 0 or any value outside 1 to 3 gives fragment_hilt.
        super(i == 1 ? R.layout.fragment_hilt_3 : i == 2 ? R.layout.fragment_hilt_4 : i == 3 ? R.layout.fragment_agency_detail : R.layout.fragment_hilt);
        this.fragmentKind = i;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // The four branches differ only in which init method they call, and all four init methods
        // have the same body.
        switch (this.fragmentKind) {
            case 0: {
                ComponentContextWrapper wrapper;
                // Returns null when there is no host context and no wrapper was marked ready.
                // Otherwise it builds the wrapper on first use and returns that same instance each
                // time.
                if (super.getContext() == null && !this.contextReady) {
                    wrapper = null;
                } else {
                    initComponentManagerDefault();
                    wrapper = this.componentManager;
                }
                return wrapper;
            }
            case 1: {
                ComponentContextWrapper wrapper;
                if (super.getContext() == null && !this.contextReady) {
                    wrapper = null;
                } else {
                    initComponentManagerFirst();
                    wrapper = this.componentManager;
                }
                return wrapper;
            }
            case 2: {
                ComponentContextWrapper wrapper;
                if (super.getContext() == null && !this.contextReady) {
                    wrapper = null;
                } else {
                    initComponentManagerZero();
                    wrapper = this.componentManager;
                }
                return wrapper;
            }
            default: {
                ComponentContextWrapper wrapper;
                if (super.getContext() == null && !this.contextReady) {
                    wrapper = null;
                } else {
                    initComponentManagerSecond();
                    wrapper = this.componentManager;
                }
                return wrapper;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every kind passes this fragment and the framework's default factory to T1_2.m and
        // returns the result.
        switch (this.fragmentKind) {
            case 0:
                return T1_2.m(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return T1_2.m(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return T1_2.m(this, super.getDefaultViewModelProviderFactory());
            default:
                return T1_2.m(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override // components.GeneratedComponentOwner
    public final Object generatedComponent() {
        // The outer null test skips the lock once the manager exists. The inner test keeps two
        // racing threads from both constructing one, so every call delegates to the same manager.
        switch (this.fragmentKind) {
            case 0:
                if (this.componentManagerCache == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManagerCache == null) {
                            this.componentManagerCache = new ComponentManager(this);
                        }
                    }
                }
                return this.componentManagerCache.generatedComponent();
            case 1:
                if (this.componentManagerCache == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManagerCache == null) {
                            this.componentManagerCache = new ComponentManager(this);
                        }
                    }
                }
                return this.componentManagerCache.generatedComponent();
            case 2:
                if (this.componentManagerCache == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManagerCache == null) {
                            this.componentManagerCache = new ComponentManager(this);
                        }
                    }
                }
                return this.componentManagerCache.generatedComponent();
            default:
                if (this.componentManagerCache == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManagerCache == null) {
                            this.componentManagerCache = new ComponentManager(this);
                        }
                    }
                }
                return this.componentManagerCache.generatedComponent();
        }
    }

    /**
     * Precondition: super.getContext() is set, which holds after super.onAttach. When getContext
     * reaches this through contextReady, the wrapper already exists and nothing happens.
     */
    public void initComponentManagerDefault() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = io.sentry.config.a_2.t(super.getContext());
        }
    }

    public void initComponentManagerFirst() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = io.sentry.config.a_2.t(super.getContext());
        }
    }

    public void initComponentManagerSecond() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = io.sentry.config.a_2.t(super.getContext());
        }
    }

    public void initComponentManagerZero() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = io.sentry.config.a_2.t(super.getContext());
        }
    }

    /**
     * Called only by kinds 1 and 2 from onAttach. Kind 1 takes the HomeFragment branch; any other
     * kind takes the SendFeedbackFragment branch.
     */
    public void injectDependencies() {
        switch (this.fragmentKind) {
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    HomeComponent homeComponent = (HomeComponent) generatedComponent();
                    HomeFragment homeFragment = (HomeFragment) this;
                    // getClass() on a null reference throws NullPointerException, so this line and
                    // the next fail at once if the module or the locator is null.
                    AppServiceLocator appServiceLocator = AppServiceLocator.INSTANCE; ((FeatureComponent) homeComponent).appModule.getClass();
                    appServiceLocator.getClass();
                    // The delegate is a ProfileHelper built from null and the locator's config.
                    homeFragment.bindingDelegate = new ProfileHelper((Object) null, appServiceLocator.getConfig());
                    break;
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    FeedbackComponent feedbackComponent = (FeedbackComponent) generatedComponent();
                    SendFeedbackFragment sendFeedbackFragment = (SendFeedbackFragment) this;
                    FeatureComponent featureComponent = (FeatureComponent) feedbackComponent;
                    // Both values come from the feature component's providers. The casts must
                    // match what those providers return, or a ClassCastException is thrown here.
                    sendFeedbackFragment.setListingModule((ListingModule) featureComponent.firstProvider.get());
                    sendFeedbackFragment.setListingProvider((Provider<ListingModule>) featureComponent.secondProvider.get());
                    break;
                }
                break;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        switch (this.fragmentKind) {
            case 0:
                super.onAttach(context);
                initComponentManagerDefault();
                if (!this.injected) {
                    this.injected = true;
                    AgencyMapFragmentInjector injector = (AgencyMapFragmentInjector) generatedComponent();
                    AgencyMapFragment agencyMapFragment = (AgencyMapFragment) this;
                    // For kind 0 the casts and this null check are the whole injection; no field
                    // is assigned.
                    injector.getClass();
                    break;
                }
                break;
            case 1:
                super.onAttach(context);
                initComponentManagerFirst();
                injectDependencies();
                break;
            case 2:
                super.onAttach(context);
                initComponentManagerZero();
                injectDependencies();
                break;
            default:
                super.onAttach(context);
                initComponentManagerSecond();
                if (!this.injected) {
                    this.injected = true;
                    AgencyDetailComponent agencyDetailComponent = (AgencyDetailComponent) generatedComponent();
                    ((AgencyDetailFragment) this).callAdvertiserPresenter = (CallAdvertiserPresenter) ((FeatureComponent) agencyDetailComponent).thirdProvider.get();
                    break;
                }
                break;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        switch (this.fragmentKind) {
            case 0:
                super.onAttach(activity);
                ComponentContextWrapper componentContextWrapper = this.componentManager;
                // The check passes when no wrapper exists yet, or when the wrapper's base is this
                // same activity. A fragment kept across a recreated activity wraps the old one, so
                // the check fails with this message.
                ComposerUtils.checkArgument(componentContextWrapper == null || ComponentManager.unwrap(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerDefault();
                if (!this.injected) {
                    this.injected = true;
                    AgencyMapFragmentInjector injector = (AgencyMapFragmentInjector) generatedComponent();
                    AgencyMapFragment agencyMapFragment = (AgencyMapFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            case 1:
                super.onAttach(activity);
                ComponentContextWrapper componentContextWrapper1 = this.componentManager;
                ComposerUtils.checkArgument(componentContextWrapper1 == null || ComponentManager.unwrap(componentContextWrapper1) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerFirst();
                injectDependencies();
                break;
            case 2:
                super.onAttach(activity);
                ComponentContextWrapper componentContextWrapper2 = this.componentManager;
                ComposerUtils.checkArgument(componentContextWrapper2 == null || ComponentManager.unwrap(componentContextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerZero();
                injectDependencies();
                break;
            default:
                super.onAttach(activity);
                ComponentContextWrapper componentContextWrapper3 = this.componentManager;
                ComposerUtils.checkArgument(componentContextWrapper3 == null || ComponentManager.unwrap(componentContextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerSecond();
                if (!this.injected) {
                    this.injected = true;
                    AgencyDetailComponent agencyDetailComponent = (AgencyDetailComponent) generatedComponent();
                    ((AgencyDetailFragment) this).callAdvertiserPresenter = (CallAdvertiserPresenter) ((FeatureComponent) agencyDetailComponent).thirdProvider.get();
                    break;
                }
                break;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.fragmentKind) {
            case 0:
                LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
            case 1:
                LayoutInflater layoutInflaterOnGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater2.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater2, this));
            case 2:
                LayoutInflater layoutInflaterOnGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater3.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater3, this));
            default:
                LayoutInflater layoutInflaterOnGetLayoutInflater4 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater4.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater4, this));
        }
    }
}
