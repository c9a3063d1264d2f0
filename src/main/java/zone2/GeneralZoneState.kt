/*
 * Holds the zone screen's general state: the location and suggestion being edited and the loading,
 * error, map-touch and selection-ready flags, parcelable so it can be saved and restored.
 */
package zone2

import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneralZoneStateModel(
    val isLoading: Boolean,
    val error: Throwable?,
    val location: Location,
    val suggestion: LocalitySearchSuggestion?,
    val isMapTouched: Boolean,
    val isSelectionReady: Boolean
) : Parcelable
