/*
 * Dismiss event pairing a metro station with its city, which may be null.
 */
package app.locality.metro

import app.map.model.CityMetroUiModel
import it.mivenia.android.geo.metro.data.database.model.MetroStation

internal data class Enable(
    val city: CityMetroUiModel?,
    val metroStation: MetroStation,
) : DismissEvent2
