package app.locality.metro

import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import kotlinx.parcelize.Parcelize

/**
 * [Parcelable] data class holding the current view state of the metro screen.
 */
@Parcelize
data class MetroStateModel(
    val location: Location?,
    val suggestion: LocalitySearchSuggestion?,
    val metroLinePositionToScroll: Int?,
    val metroStationPositionToScroll: Int?,
    val expandedMetroLineId: String?,
    val previousCityId: String,
    val currentMetroStation: MetroStation?,
    val metroMapDrawablesState: MetroMapDrawablesState,
    val isCityStationsAlreadyDrawn: Boolean
) : Parcelable
