/*
 * Retained-scope component that holds the app module and one provider. The provider is built by
 * RetainingProviders.wrap over an ApiClientProvider, whose get makes RetainedLifecycleHolder
 * instances.
 */
package app.di;

public final class SessionComponent implements componentmanagers.RetainedScopeComponent, componentmanagers.ActivityBuilderEntry, generated.GeneratedComponentMarker {
    public final AppComponent2 appModule;
    public final SessionComponent self = this;
    public final providers.InstanceProvider provider;

    public SessionComponent(AppComponent2 appComponent2) {
        this.appModule = appComponent2;
        this.provider = providers.RetainingProviders.wrap(new ApiClientProvider());
    }

}
