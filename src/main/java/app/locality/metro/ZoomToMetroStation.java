/*
 * Map command to zoom to a coordinate at the metro zone level. Since the zoom level is fixed,
 * equality and the hash depend on the coordinate alone.
 */
package app.locality.metro;

import app.bridge.MetroZone;

import it.mivenia.android.mobileservices.maps.model.LatLng;

public final class ZoomToMetroStation implements MetroMapCommand {
    public final LatLng latLng;

    public ZoomToMetroStation(LatLng latLng) {
        this.latLng = latLng;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ZoomToMetroStation) {
                LatLng otherLatLng = ((ZoomToMetroStation) obj).latLng;
                // A null latLng makes this method and hashCode throw NullPointerException; the
                // constructor does not reject it.
                if (this.latLng.equals(otherLatLng)) {
                    // The zoom level is always the metro zone, so it always matches.
                    MetroZone zoomLevel = MetroZone.INSTANCE;
                    if (zoomLevel.equals(zoomLevel)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Adds a fixed constant to 31 times the coordinate's hash.
        return this.latLng.hashCode() * 31 + 931278158;
    }

    public final String toString() {
        return "ZoomToMetroStation(latLng=" + this.latLng + ", zoomLevel=" + MetroZone.INSTANCE + ")";
    }
}
