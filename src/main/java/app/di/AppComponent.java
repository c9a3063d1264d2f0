/*
 * Activity-level component that holds the application-level AppComponent2 and the
 * SessionComponent, and answers the injection contracts of many activities. When fragment
 * components are needed, it hands both of these, plus itself, to a FeatureComponentBuilder. It
 * also builds a ProfileHelper over the fixed set of view model class names it knows, backed by a
 * helper over the same two components.
 */
package app.di;

public final class AppComponent implements components.ActivityScopeComponent, componentmanagers.FragmentBuilderEntry, generated.GeneratedComponentMarker, app.navigation.NavigationActivityInjector, telviro.TelviRoActivityInjector, app.advertiser.AdvertiserActivityInjector, launcher.LauncherActivityInjector, agency.detail.AgencyDetailActivityInjector, Bc.AgencyMapActivityInjector, app.deeplink.DeeplinkActivityInjector, app.feedback.FeedbackActivityInjector, app.feedback.FeedbackCallback, it.mivenia.android.ad.telretro.presentation.TelreTroActivity_GeneratedInjector, Ee.FilterMarker, app.mapdraw2.MapDrawActivityInjector, app.messaging.thread.StateHolder, app.messaging.thread.Marker, oi.ScreenActivityInjector, oi.ScreenHostInjector, app.extra.ExtraActivityInjector, app.web.WebActivityInjector {
    public final AppComponent2 appModule;
    public final SessionComponent activityComponent;
    public final AppComponent self = this;

    public AppComponent(AppComponent2 appComponent2, SessionComponent sessionComponent) {
        this.appModule = appComponent2;
        this.activityComponent = sessionComponent;
    }

    /** The builder of the components of the Hilt fragments this activity hosts. */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new componentmanagers.FeatureComponentBuilder(this.appModule, this.activityComponent, this);
    }

    /**
     * Builds a map from fifteen view model class names to TRUE and wraps it in a ClassNameKeyMap.
     * It pairs that map with a MultiPurposeHelper over the app and session components and passes
     * false as the last argument.
     */
    public final app.core.ProfileHelper createViewModelFactory() {
        // The capacity 15 checked here and given to the sink equals the number of put calls below,
        // so both need updating when a view model is added or removed.
        collections.CollectionChecks.checkNonNegative(15, "expectedSize");
        // view model classes, keyed by class name
        sinks.ResultSink resultSink = new sinks.ResultSink(15);
        // Every name maps to the same TRUE value, so only the set of keys carries information.
        Boolean bool = Boolean.TRUE;
        resultSink.put("app.deeplink.DeeplinkViewModel", bool);
        resultSink.put("agency.map.ListingViewModel", bool);
        resultSink.put("ad.k", bool);
        resultSink.put("app.map.ui.DrawOnMapViewModel", bool);
        resultSink.put("ads.list.CollectionViewModel", bool);
        resultSink.put("agency.detail.AgencyDetailViewModel", bool);
        resultSink.put("app.mapdraw2.LocationPickerViewModel", bool);
        resultSink.put("app.map.draw.TravelTimesViewModel", bool);
        resultSink.put("app.callbacks.FiltersViewModel", bool);
        resultSink.put("jg.P", bool);
        resultSink.put("oi.h", bool);
        resultSink.put("ads.list.ModifyUserCollectionsViewModel", bool);
        resultSink.put("sg.C", bool);
        resultSink.put("Oa.h3", bool);
        resultSink.put("app.feedback.SendFeedbackViewModel", bool);
        return new app.core.ProfileHelper(new providers.ClassNameKeyMap(resultSink.build()), new app.core.MultiPurposeHelper(this.appModule, this.activityComponent), false);
    }

}
