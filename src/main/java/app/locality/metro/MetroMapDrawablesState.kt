package app.locality.metro

/**
 * What the metro map draws: nothing yet, the cities each with its icon (nation zoom), the cities
 * each with its name tag (region zoom), or the metro stations of one city. The map screen picks
 * its drawing by the ordinal, so the order stays as it is.
 */
enum class MetroMapDrawablesState {
    EMPTY,
    CITIES_WITH_ICON,
    CITY_WITH_TAG,
    METRO_STATIONS,
}
