package launcher;

/**
 * Injector of the launcher activity, implemented by the activity component.
 */
public interface LauncherActivityInjector {
}
