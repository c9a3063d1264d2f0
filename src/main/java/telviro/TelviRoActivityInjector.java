package telviro;

/**
 * Injector of the TelviRo activity, implemented by the activity component.
 */
public interface TelviRoActivityInjector {
}
