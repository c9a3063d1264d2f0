package localitymap

import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.Location
import kotlinx.parcelize.Parcelize

/** The place a locality screen opens on: the chosen [location] with its zones and metro lines. */
@Parcelize
data class AreaSelection(val location: Location) : Parcelable {

    /** The ids of the areas to highlight: the location's zones and metro lines, or the location itself when it has neither. */
    fun toAreaList(): List<String> {
        val areas = location.zones.orEmpty() + location.metro.orEmpty()
        return areas.ifEmpty { listOf(location.id) }
    }
}
