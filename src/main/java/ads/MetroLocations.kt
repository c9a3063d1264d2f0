package ads

import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Makes this location the city [municipalityId] whose metro is picked: the location takes the
 * city's id, and its earlier metro and zones are dropped.
 */
internal fun Location.setMetroCity(municipalityId: String) {
    resetToCity()
    id = municipalityId
}
