/*
 * View-model-scoped component for the home screen. It creates sixteen ServiceProviders with ids 0
 * to 15 and a second value of 1, and acts as their bindings by sending each build to
 * ViewModelBindings. Ids 0, 1 and 3 stay unwrapped, while id 2 and ids 4 to 15 go through
 * ScopedProviders.wrap. The constructor then points a second set of fields at those same
 * providers, and it stores the SavedStateHandle it is given.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class HomeScreenComponent implements components.ViewModelScopeComponent, generated.GeneratedComponentMarker, app.viewmodel.ViewModelEntryPoint, ServiceProvider.Bindings, ScreenComponent {
    public final AppComponent2 appModule;
    /**
     * These wrapped providers are named apart from their ids. The constructor gives cache id 4,
     * session 5, cookie 6, network 7, storage 8, analytics 9, auth 10, push 11, map 12, ads 13,
     * payment 14, user 15 and detail 2.
     */
    public final providers.InstanceProvider adsProvider;
    public final providers.InstanceProvider analyticsProvider;
    public final providers.InstanceProvider authProvider;
    public final providers.InstanceProvider cacheProvider;
    /**
     * chartProvider (id 1), filterProvider (id 3) and mainProvider (id 0) are plain
     * ServiceProviders, typed as such rather than as InstanceProvider.
     */
    public final ServiceProvider chartProvider;
    public final providers.InstanceProvider cookieProvider;
    public final providers.InstanceProvider detailProvider;
    public final ServiceProvider filterProvider;
    /**
     * Holds the SavedStateHandle from the constructor, not a lifecycle owner.
     */
    public final SavedStateHandle lifecycleOwner;
    public final ServiceProvider mainProvider;
    public final providers.InstanceProvider mapProvider;
    public final providers.InstanceProvider networkProvider;
    public final providers.InstanceProvider paymentProvider;
    public final providers.InstanceProvider pushProvider;
    public final providers.InstanceProvider sessionProvider;
    public final providers.InstanceProvider storageProvider;
    public final providers.InstanceProvider userProvider;

    // The view model map that ViewModelFactory reads through ViewModelEntryPoint: the view models of
    // indexes 0, 1 and 3 (not scoped, so each get builds a new one), and the assisted factories of
    // indexes 4 to 15, in index order. They are set at the end of the constructor, from the
    // providers of those indexes.
    public final ComponentProvider firstViewModelProvider;
    public final ComponentProvider secondViewModelProvider;
    public final ComponentProvider thirdViewModelProvider;
    /**
     * Each of the twelve fields from here to genreSuggestionsBinder is the same object as one
     * wrapped provider, ids 4 to 15 in declaration order. They therefore share that provider's
     * scope and any instance it keeps.
     */
    public final providers.InstanceProvider viewModelCaches;
    public final providers.InstanceProvider urlSafeEncoder;
    public final providers.InstanceProvider sessionState;
    public final providers.InstanceProvider pushManager;
    public final providers.InstanceProvider userProviderImpl;
    public final providers.InstanceProvider sessionManager;
    public final providers.InstanceProvider topChartsSource;
    public final providers.InstanceProvider countryResolver;
    public final providers.InstanceProvider popularLyricsSource;
    public final providers.InstanceProvider searchRetriever;
    public final providers.InstanceProvider searchResultRouter;
    public final providers.InstanceProvider genreSuggestionsBinder;

    public HomeScreenComponent(AppComponent2 appComponent2, SessionComponent sessionComponent, SavedStateHandle lifecycleOwner) {
        this.appModule = appComponent2;
        this.lifecycleOwner = lifecycleOwner;
        // The ServiceProviders must exist before the method references and aliases at the end of
        // the constructor read these fields, and each one is given this component as its bindings.
        this.mainProvider = new ServiceProvider(appComponent2, this, 0, 1);
        this.detailProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 2, 1));
        this.chartProvider = new ServiceProvider(appComponent2, this, 1, 1);
        this.filterProvider = new ServiceProvider(appComponent2, this, 3, 1);
        this.cacheProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 4, 1));
        this.sessionProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 5, 1));
        this.cookieProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 6, 1));
        this.networkProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 7, 1));
        this.storageProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 8, 1));
        this.analyticsProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 9, 1));
        this.authProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 10, 1));
        this.pushProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 11, 1));
        this.mapProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 12, 1));
        this.adsProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 13, 1));
        this.paymentProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 14, 1));
        this.userProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 15, 1));
        // Each method reference binds the provider object already stored in the field, so a get on
        // it goes straight to that ServiceProvider's get.
        this.firstViewModelProvider = this.mainProvider::get;
        this.secondViewModelProvider = this.chartProvider::get;
        this.thirdViewModelProvider = this.filterProvider::get;
        // These are plain aliases, not copies, so each alias and its source field hold the same
        // object.
        this.viewModelCaches = this.cacheProvider;
        this.urlSafeEncoder = this.sessionProvider;
        this.sessionState = this.cookieProvider;
        this.pushManager = this.networkProvider;
        this.userProviderImpl = this.storageProvider;
        this.sessionManager = this.analyticsProvider;
        this.topChartsSource = this.authProvider;
        this.countryResolver = this.pushProvider;
        this.popularLyricsSource = this.mapProvider;
        this.searchRetriever = this.adsProvider;
        this.searchResultRouter = this.paymentProvider;
        this.genreSuggestionsBinder = this.userProvider;
    }

    @Override
    public AppComponent2 getAppModule() {
        return this.appModule;
    }

    /** What its provider of each id builds (see ViewModelBindings). */
    @Override
    public Object build(ServiceProvider provider) {
        // Delegates to ViewModelBindings and passes this component along with the requesting
        // provider, whose id selects what is built.
        return ViewModelBindings.build(this, provider);
    }
}
