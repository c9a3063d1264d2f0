/*
 * Callback that receives one LatLng coordinate each time onLocation is called.
 */
package app.map.model2;

import it.mivenia.android.mobileservices.maps.model.LatLng;

public interface LatLngListener {
    void onLocation(LatLng latLng);
}
