package app.map.model2;

import app.galsatro.AppMapAdapter;

/**
 * Notified with the map adapter once a selection is made.
 */
public interface MapSelectionListener {
    void onSelectionMade(AppMapAdapter map);
}
