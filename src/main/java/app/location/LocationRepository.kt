package app.location

import app.selection.ZoneWithMicrozones
import app.usecase.Result2

/** Remote source of the places (zones) the user can search in. */
interface LocationRepository {

    /** Loads the zones of the city [query] names, each with its micro zones. */
    suspend fun loadZones(query: String): Result2<List<ZoneWithMicrozones>>
}
