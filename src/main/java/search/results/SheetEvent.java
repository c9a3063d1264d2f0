/*
 * Marker interface with no members, so any class can implement it.
 */
package search.results;

public interface SheetEvent {
}
