/*
 * Mutable bag of drawing settings for a map shape: outline points, polygons, holes, zoom range,
 * pixel offset, visibility and styling. Defaults are visible, a stroke 10.0 wide in opaque black
 * (0xff000000), and 0 elsewhere.
 */
package app.map.model2;

import it.mivenia.android.mobileservices.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public final class MapRenderState {
    public float endZoom;
    public int offsetY;
    public final ArrayList<LatLng> points = new ArrayList<>();
    public final ArrayList polygons = new ArrayList();
    public float startZoom;
    public boolean visible = true;
    public int offsetX;
    public float strokeWidth = 10.0f;
    public int strokeColor = 0xff000000;
    public int fillColor;
    public float zIndex;
    public List<LatLng> holes = new ArrayList<>();
}
