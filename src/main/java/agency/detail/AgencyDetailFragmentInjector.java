package agency.detail;

/**
 * Injector of the agency detail fragment, implemented by the fragment component.
 */
public interface AgencyDetailFragmentInjector {
}
