/*
 * Memberless interface that serves as a map marker type tag.
 */
package ads.list;

public interface AdsMapMarker {
}
