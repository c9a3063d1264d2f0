package mapmodel

import android.os.Parcelable
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; LatLng must itself be Parcelable.
 */
@Parcelize
data class LatLngZoom(val latLng: LatLng, val zoom: Float) : Parcelable {

    /** The point of the maps library's [latLng] at [zoom]. */
    constructor(latLng: com.google.android.gms.maps.model.LatLng, zoom: Float) : this(LatLng(latLng.latitude, latLng.longitude), zoom)
}
