package app.di;

/**
 * Provider of a view model that a view-model component (HomeScreenComponent) puts in its view model
 * map: each get asks the component's provider of that binding, so a view model that is not scoped
 * is built anew for every request.
 */
@FunctionalInterface
public interface ComponentProvider extends providers.Provider<Object>, providers.InstanceProvider {
    @Override
    Object get();
}
