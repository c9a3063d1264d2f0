/*
 * Mutable settings for a shape given by a center and radius, with stroke, fill and zIndex.
 */
package app.map.model2;

import it.mivenia.android.mobileservices.maps.model.LatLng;

public final class MapMarkerState {
    public LatLng center;
    public double radius;
    public int strokeColor;
    public int fillColor;
    public float strokeWidth;
    public float zIndex;
}
