package agency.detail;

/**
 * Injector of the agency detail activity, implemented by the activity component.
 */
public interface AgencyDetailActivityInjector {
}
