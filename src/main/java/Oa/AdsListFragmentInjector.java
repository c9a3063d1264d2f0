package Oa;

/**
 * Injector of the ads list fragment, implemented by the fragment component.
 */
public interface AdsListFragmentInjector {
}
