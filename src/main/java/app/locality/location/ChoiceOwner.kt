package app.locality.location

import android.os.Parcelable
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * A place offered when picking a location on the map: a new search result, a recent search or the
 * user's own position. [id] names the place at its source; the user's position has none.
 */
sealed class ChoiceOwner(open val id: String?) : Parcelable {
    abstract val name: String
    abstract val position: LatLng
    abstract val icon: Int
}
