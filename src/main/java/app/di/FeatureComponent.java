/*
 * Fragment-level component that answers many fragment injection contracts and serves as
 * ServiceProvider.Bindings for three providers it creates itself. Each provider carries an id of
 * 0, 1 or 2 and a second value of 0, and is wrapped by ScopedProviders.wrap. build receives a
 * ServiceProvider and switches on its id to make the matching service. appComponent and appModule
 * give access to the activity and application graphs.
 */
package app.di;

public final class FeatureComponent implements components.FragmentScopeComponent, generated.GeneratedComponentMarker, Oa.AdsCollectionsHost, ads.list.AdsCollectionsHost, Oa.AdsListFragmentInjector, ads.list.MapBottomSheetComponent, Oa.AdsCollectionSelector, ads.list.AdsCollectionSelector, app.advertiser.DetailMarker, agency.detail.AgencyDetailFragmentInjector, Bc.FragmentComponent, agency.map.AgencyMapFragmentInjector, ad.AdFragmentInjector, app.feedback.FeedbackFragmentInjector, app.home.HomeFragmentInjector, app.map.ui.DrawAreaListener, app.map.draw.DrawFragmentInjector, app.messaging.thread.UiState, webview.WebViewFragmentInjector, webview.WebViewPublishFragmentInjector, agencydetail.AgencyDetailComponent, feedback.FeedbackComponent, home.HomeComponent, ServiceProvider.Bindings {
    public final AppComponent appComponent;
    public final AppComponent2 appModule;
    public final providers.InstanceProvider firstProvider;
    public final providers.InstanceProvider secondProvider;
    public final providers.InstanceProvider thirdProvider;

    public FeatureComponent(AppComponent2 appComponent2, SessionComponent sessionComponent, AppComponent appComponent) {
        this.appModule = appComponent2;
        this.appComponent = appComponent;
        // The ids 0, 1 and 2 given here line up with the cases in build below, and each provider
        // gets this component as its bindings.
        this.firstProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 0, 0));
        this.secondProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 1, 0));
        this.thirdProvider = providers.ScopedProviders.wrap(new ServiceProvider(appComponent2, this, 2, 0));
    }

    /**
     * The services of its providers: the feedback form's listing module (0) and its provider (1),
     * and the agency's call presenter (2), which dials and copies numbers and sends the call lead.
     */
    @Override
    public Object build(ServiceProvider provider) {
        switch (provider.id) {
            case 0:
                return new ListingModule(provider);
            case 1:
                // Returns a Provider that makes a fresh ListingModule over the same
                // ServiceProvider on every get, unlike case 0, which returns one instance.
                return (javax.inject.Provider<ListingModule>) () -> new ListingModule(provider);
            // Any id other than 0 or 1, including 2, lands here.
            default:
                // The application from the app module feeds both the phone action handler and the
                // composer indexer.
                android.app.Application application = appModule.getAppModule().application;
                return new q.CallAdvertiserPresenter(new app.advertiser.PhoneActionHandler(application), app.util.CursorUtils.createTaggedDelegate(), app.messaging.compose.ComposerUtils.createIndexer(application));
        }
    }


}
