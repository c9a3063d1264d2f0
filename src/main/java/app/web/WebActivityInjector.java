package app.web;

/**
 * Injector of the web activity, implemented by the activity component.
 */
public interface WebActivityInjector {
}
