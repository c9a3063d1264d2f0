/*
 * Memberless interface that serves as a search filter type tag.
 */
package ads.list;

public interface AdsSearchFilter {
}
