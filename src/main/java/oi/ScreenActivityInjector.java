package oi;

/**
 * Injector of the screen activity, implemented by the activity component.
 */
public interface ScreenActivityInjector {
}
