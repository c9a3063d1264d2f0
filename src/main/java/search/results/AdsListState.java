/*
 * Marker interface with no members, implemented by VisibleAdsState.
 */
package search.results;

public interface AdsListState {
}
