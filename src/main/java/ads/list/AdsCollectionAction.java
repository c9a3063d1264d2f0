/*
 * Memberless interface that serves as a type marker.
 */
package ads.list;

public interface AdsCollectionAction {
}
