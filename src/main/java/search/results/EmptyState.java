/*
 * Final class with no members beyond the implicit default constructor.
 */
package search.results;

public final class EmptyState {
}
