/*
 * Memberless marker for empty-state values such as VisibleMessageRes.
 */
package ads.list;

public interface AdsEmptyState {
}
