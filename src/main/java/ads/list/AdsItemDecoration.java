/*
 * Memberless interface that serves as a decoration type marker.
 */
package ads.list;

public interface AdsItemDecoration {
}
