/*
 * Builds view models in one of two modes, fixed by kind at construction. Kind 0 treats the owner
 * as a MultiPurposeHelper. It stores the SavedStateHandle from the extras in the helper, builds a
 * HomeScreenComponent from the helper's three values, and looks up the class name in two maps,
 * plain providers and assisted factories. Exactly one map must match, and a creation callback in
 * the extras is accepted only for an assisted match. Any other kind treats the owner as a
 * ComponentActivity and returns a Collector over a new SessionComponent.
 */
package app.viewmodel;

import app.core.MultiPurposeHelper;
import app.di.AppComponent2;
import app.di.ComponentProvider;
import app.di.HomeScreenComponent;
import app.di.SessionComponent;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.t1_2;

import collect.Checks;
import collect.EntryMaps;

import androidx.activity.ComponentActivity;

import entrypoints.EntryPointLookup;

import androidx.lifecycle.viewmodel.CreationExtras;

import k.ActivityViewModelHolder;

import maps.ResultSink;

import providers.Provider;

import retained.Collector;
import retained.RetainedEntryPoint;

import kotlin.jvm.functions.Function1;

import java.io.Closeable;

public final class ViewModelFactory implements ViewModelProvider.Factory
{
    /**
     * 0 selects the lookup by class name; every other value selects the Collector path.
     */
    public final int kind;
    /**
     * The owner is cast without a check to the type its kind expects, so an owner of the wrong
     * type fails with ClassCastException.
     */
    public final Object owner;

    public ViewModelFactory(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras)
    {
        DisposableRegistry disposables;

        switch (kind)
        {
            case 0:
            {
                // Each created view model gets a fresh registry, attached as its closeable at the
                // end.
                disposables = new DisposableRegistry();
                SavedStateHandle savedState = T_2.d(extras);
                // Key/value pairs of the view models injected without assistance
                Object[] lazyKeys = new Object[6];
                // Even indexes hold class names and the next odd index holds their provider, which
                // gives three pairs.
                lazyKeys[0] = "ad.k";
                MultiPurposeHelper helper = (MultiPurposeHelper)this.owner;
                // This must run before the component is built, because the constructor reads the
                // tertiary value back from the helper.
                helper.setTertiary(savedState);
                HomeScreenComponent component = new HomeScreenComponent(
                        (AppComponent2)helper.getPrimaryField(),
                        (SessionComponent)helper.getSecondary(),
                        (SavedStateHandle)helper.getTertiary()
                );
                // The same component is looked up again below for the assisted factories.
                HomeScreenComponent keyedEntryPoint = (HomeScreenComponent)EntryPointLookup.lookup(ViewModelEntryPoint.class, component);
                lazyKeys[1] = keyedEntryPoint.firstViewModelProvider;
                lazyKeys[2] = "jg.P";
                ComponentProvider secondProvider = (ComponentProvider)(lazyKeys[3] = keyedEntryPoint.secondViewModelProvider);
                lazyKeys[4] = "oi.h";
                ComponentProvider thirdProvider = (ComponentProvider)(lazyKeys[5] = keyedEntryPoint.thirdViewModelProvider);
                Checks.requireEntry("jg.P", secondProvider);
                Checks.requireEntry("oi.h", thirdProvider);
                // The lookup uses the fully qualified class name, so a class outside the three
                // entries gets a null provider, which the checks below handle.
                Provider provider = (Provider)EntryMaps.fromArray(3, lazyKeys, null).get(modelClass.getName());
                // This is null when the caller put no creation callback in the extras.
                Function1 delegate = (Function1)extras.get(DelegatingViewModelFactory.creationCallback);
                HomeScreenComponent assistedEntryPoint = (HomeScreenComponent)EntryPointLookup.lookup(ViewModelEntryPoint.class, component);
                Checks.requireNonNegative(12, "expectedSize");
                // Factories of the view models built with assisted injection
                ResultSink assistedFactories = new ResultSink(12);
                // Every get() runs here eagerly, so all twelve assisted factories are fetched on
                // each kind 0 creation, whichever class is requested.
                assistedFactories.put("app.deeplink.DeeplinkViewModel", assistedEntryPoint.viewModelCaches.get());
                assistedFactories.put("agency.map.ListingViewModel", assistedEntryPoint.urlSafeEncoder.get());
                assistedFactories.put("app.map.ui.DrawOnMapViewModel", assistedEntryPoint.sessionState.get());
                assistedFactories.put("ads.list.CollectionViewModel", assistedEntryPoint.pushManager.get());
                assistedFactories.put("agency.detail.AgencyDetailViewModel", assistedEntryPoint.userProviderImpl.get());
                assistedFactories.put("app.mapdraw2.LocationPickerViewModel", assistedEntryPoint.sessionManager.get());
                assistedFactories.put("app.map.draw.TravelTimesViewModel", assistedEntryPoint.topChartsSource.get());
                assistedFactories.put("app.callbacks.FiltersViewModel", assistedEntryPoint.countryResolver.get());
                assistedFactories.put("ads.list.ModifyUserCollectionsViewModel", assistedEntryPoint.popularLyricsSource.get());
                assistedFactories.put("sg.C", assistedEntryPoint.searchRetriever.get());
                assistedFactories.put("Oa.h3", assistedEntryPoint.searchResultRouter.get());
                assistedFactories.put("app.feedback.SendFeedbackViewModel", assistedEntryPoint.genreSuggestionsBinder.get());
                // This is null unless the requested class name is one of the twelve keys.
                Object viewModelResult = assistedFactories.build().get(modelClass.getName());

                ViewModel viewModelInstance;
                {
                    // For example, a class found only among the providers and given no callback
                    // returns provider.get(). The same class given a callback throws, because a
                    // callback is accepted only for assisted classes.
                    if(viewModelResult == null) {
                        if(delegate != null) {
                            String placeholder = "Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.";
                            throw new IllegalStateException(placeholder);
                        } else if(provider == null) {
                            String placeholder = "Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.";
                            throw new IllegalStateException(placeholder);
                        }

                        viewModelInstance = (ViewModel)provider.get();
                    } else {
                        if(provider != null) {
                            String placeholder = "Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.";
                            throw new AssertionError(placeholder);
                        } else if(delegate == null) {
                            String placeholder = "Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.";
                            throw new IllegalStateException(placeholder);
                        }

                        // The callback receives the assisted factory and must return the view
                        // model; any other result fails the cast.
                        viewModelInstance = (ViewModel)delegate.invoke(viewModelResult);
                    }
                }

                // Closing the view model runs disposeAll on this registry, which must happen on
                // the main thread.
                viewModelInstance.addCloseable((Closeable) disposables::disposeAll);
                return viewModelInstance;
            }
            default:
            {
                // The holder carries the extras into the Collector.
                ActivityViewModelHolder holder1 = new ActivityViewModelHolder();
                holder1.target = extras;
                // The activity's retained entry point supplies the app component, and each call
                // builds a new SessionComponent on top of it. No registry is attached on this
                // path.
                AppComponent2 appComponent = ((AppComponent2)t1_2.f((ComponentActivity)this.owner, RetainedEntryPoint.class)).getAppComponent();
                SessionComponent sessionComponent = new SessionComponent(appComponent);
                return new Collector(sessionComponent, holder1);
            }
        }
    }
}
