/*
 * Memberless interface that serves as a list item type marker.
 */
package ads.list;

public interface AdsListItem {
}
