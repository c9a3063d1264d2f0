/*
 * Memberless marker for loading states, implemented by AdCountState.
 */
package ads.list;

public interface AdsLoadingState {
}
