package app.map.draw;

/**
 * Injector of the draw fragment, implemented by the fragment component.
 */
public interface DrawFragmentInjector {
}
