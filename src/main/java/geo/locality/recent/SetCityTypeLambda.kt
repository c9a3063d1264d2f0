/*
 * Marks the wrapped location as a city, refreshes it, and returns the same instance.
 */
package geo.locality.recent

import it.mivenia.android.geo.locality.domain.model.Location

class SetCityTypeLambda(private val location: Location) {
    fun invokeSuspend(): Location {
        location.setType(Location.Type.CITY)
        location.refresh()
        return location
    }
}
