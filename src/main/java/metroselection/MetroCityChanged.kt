package metroselection

/** Posted by the metro picker when the user picks another city on the map; [cityName] is its name. */
data class MetroCityChanged(val cityName: String)
