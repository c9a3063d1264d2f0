package mapmodel

import android.os.Parcelable
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; LatLng must itself be Parcelable.
 */
@Parcelize
data class LatLngZoom(val latLng: LatLng, val zoom: Float) : Parcelable
