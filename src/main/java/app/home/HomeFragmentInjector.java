package app.home;

/**
 * Injector of the home fragment, implemented by the fragment component.
 */
public interface HomeFragmentInjector {
}
