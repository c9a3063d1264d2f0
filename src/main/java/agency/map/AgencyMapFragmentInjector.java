/*
 * Marker type that kind-0 fragments cast their component to before attaching.
 */
package agency.map;

public interface AgencyMapFragmentInjector {
}
