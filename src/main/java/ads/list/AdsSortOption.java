/*
 * Memberless interface that serves as a sort option type tag.
 */
package ads.list;

public interface AdsSortOption {
}
