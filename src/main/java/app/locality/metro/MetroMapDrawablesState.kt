package app.locality.metro

/** What the metro map draws: the cities, each with its icon, or the metro stations of one. */
enum class MetroMapDrawablesState {
    CITIES_WITH_ICON,
    METRO_STATIONS,
}
