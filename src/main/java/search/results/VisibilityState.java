/*
 * Marker interface with no members, implemented by ExtendedVisibleState.
 */
package search.results;

public interface VisibilityState {
}
