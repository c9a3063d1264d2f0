/*
 * Marker interface with no members, implemented by RenlefenVisibleState.
 */
package search.results;

public interface BubbleState {
}
