/*
 * Returns AdInfoSerializer when bounds is set and CacheFormat when it is null.
 */
package app.map.draw

import it.mivenia.android.mobileservices.maps.model.LatLng

class LatLngCheckLambda(val bounds: LatLng?) {
    fun invoke(): Any {
        if (bounds != null) {
            return AdInfoSerializer
        } else {
            return CacheFormat
        }
    }
}
