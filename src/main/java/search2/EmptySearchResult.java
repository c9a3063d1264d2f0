/*
 * Search result implementation with no fields or behaviour of its own.
 */
package search2;

public final class EmptySearchResult implements SearchResult {
}
