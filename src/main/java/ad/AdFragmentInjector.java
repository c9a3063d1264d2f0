package ad;

/**
 * Injector of the ad fragment, implemented by the fragment component.
 */
public interface AdFragmentInjector {
}
