package search2;

/**
 * Empty marker type for search results; EmptySearchResult implements it.
 */
public interface SearchResult {
}
