/*
 * Memberless interface that acts as a filter state type marker.
 */
package ads.list;

public interface AdsFilterState {
}
