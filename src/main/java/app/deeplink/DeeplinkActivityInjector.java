package app.deeplink;

/**
 * Injector of the deeplink activity, implemented by the activity component.
 */
public interface DeeplinkActivityInjector {
}
