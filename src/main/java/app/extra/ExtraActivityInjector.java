package app.extra;

/**
 * Injector of the extra activity, implemented by the activity component.
 */
public interface ExtraActivityInjector {
}
