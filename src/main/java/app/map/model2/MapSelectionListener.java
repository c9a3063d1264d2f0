package app.map.model2;

import app.galsatro.AppMapAdapter;
import bridge.ServiceBridge;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Notified with the map adapter once a selection is made.
 */
public interface MapSelectionListener extends OnMapReadyCallback {
    void onSelectionMade(AppMapAdapter map);

    /** The map is ready: it is handed on as the app's map adapter over the same map. */
    @Override
    default void onMapReady(GoogleMap map) {
        onSelectionMade(new AppMapAdapter(ServiceBridge.of(map)));
    }
}
