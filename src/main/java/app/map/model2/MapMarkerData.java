/*
 * Mutable holder for one marker's position, rotation, icon and drawing order (zIndex).
 */
package app.map.model2;

import it.mivenia.android.mobileservices.maps.model.LatLng;

import maps.MarkerIcon;

public final class MapMarkerData {
    public LatLng position;
    public float rotation;
    public MarkerIcon icon;
    public float zIndex;
}
