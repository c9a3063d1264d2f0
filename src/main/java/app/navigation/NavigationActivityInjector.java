package app.navigation;

/**
 * Injector of the navigation activity, implemented by the activity component.
 */
public interface NavigationActivityInjector {
}
