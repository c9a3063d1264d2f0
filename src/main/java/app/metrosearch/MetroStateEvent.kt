package app.metrosearch

import app.map.model.CityMetroUiModel
import it.mivenia.android.geo.metro.data.database.model.MetroStation

/** A change of the metro state the map shows. */
sealed interface MetroStateEvent {

    /** [metroStation] of [city] is selected and is drawn with the city's icon. */
    data class EnableMetro(val city: CityMetroUiModel, val metroStation: MetroStation) : MetroStateEvent
}
