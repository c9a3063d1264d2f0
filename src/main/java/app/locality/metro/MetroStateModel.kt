/*
 * Holds the full view state of the metro screen: location and suggestion, scroll targets for the
 * line and station lists, the expanded line, the previous city, the current station, the map
 * drawing state and whether the city's stations are already drawn. Because it is Parcelable, an
 * instance can be written to a Parcel and read back. State changes are made by building new
 * instances, either with the data class copy or with the companion's bitmask copy.
 */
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
) : Parcelable {
    /**
     * For example, defaults = 5 sets bits 0 and 2, so location and metroLinePositionToScroll are
     * kept from model and the other seven values come from the arguments. When bit 32 or bit 128
     * is clear, previousCityId or metroMapDrawablesState must be non-null, because the !! throws
     * NullPointerException otherwise. When the bit is set, the value passed for that field is
     * ignored.
     */
    companion object {
        /**
         * A copy of [model] for Java callers: each value whose bit is set in [defaults] (bit 0 for
         * the location) is kept from [model], the others are replaced by the given values.
         */
        @JvmStatic
        fun copy(
            model: MetroStateModel,
            location: Location?,
            suggestion: LocalitySearchSuggestion?,
            metroLinePositionToScroll: Int?,
            metroStationPositionToScroll: Int?,
            expandedMetroLineId: String?,
            previousCityId: String?,
            currentMetroStation: MetroStation?,
            metroMapDrawablesState: MetroMapDrawablesState?,
            isCityStationsAlreadyDrawn: Boolean,
            defaults: Int,
        ): MetroStateModel = MetroStateModel(
            if (defaults and 1 != 0) model.location else location,
            if (defaults and 2 != 0) model.suggestion else suggestion,
            if (defaults and 4 != 0) model.metroLinePositionToScroll else metroLinePositionToScroll,
            if (defaults and 8 != 0) model.metroStationPositionToScroll else metroStationPositionToScroll,
            if (defaults and 16 != 0) model.expandedMetroLineId else expandedMetroLineId,
            if (defaults and 32 != 0) model.previousCityId else previousCityId!!,
            if (defaults and 64 != 0) model.currentMetroStation else currentMetroStation,
            if (defaults and 128 != 0) model.metroMapDrawablesState else metroMapDrawablesState!!,
            if (defaults and 256 != 0) model.isCityStationsAlreadyDrawn else isCityStationsAlreadyDrawn,
        )
    }
}
