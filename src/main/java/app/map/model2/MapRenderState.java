package app.map.model2;

import java.util.ArrayList;

/**
 * Mutable render state; visible starts true and the lists start empty, not null.
 */
public final class MapRenderState {
    public float endZoom;
    public int offsetY;
    public final ArrayList points = new ArrayList();
    public final ArrayList polygons = new ArrayList();
    public float startZoom;
    public boolean visible = true;
    public int offsetX;
}
