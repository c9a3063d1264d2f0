package geo.locality.recent

import it.mivenia.android.geo.locality.domain.model.Location

/** Sets the [type] of this location; zones and metro lines are left as they are. */
fun Location.setType(type: Location.Type?) {
    this.type = type
}

/**
 * Brings the selections in line with the current type: a city holds neither zones nor metro
 * lines, so they are dropped; any other type keeps them.
 */
fun Location.refresh() {
    if (type == Location.Type.CITY) {
        resetToCity()
    }
}
