package oi;

/**
 * Injector of the screen host, implemented by the activity component.
 */
public interface ScreenHostInjector {
}
