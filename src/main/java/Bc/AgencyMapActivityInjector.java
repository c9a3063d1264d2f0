package Bc;

/**
 * Injector of the agency map activity, implemented by the activity component.
 */
public interface AgencyMapActivityInjector {
}
