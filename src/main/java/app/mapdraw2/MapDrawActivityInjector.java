package app.mapdraw2;

/**
 * Injector of the map draw activity, implemented by the activity component.
 */
public interface MapDrawActivityInjector {
}
