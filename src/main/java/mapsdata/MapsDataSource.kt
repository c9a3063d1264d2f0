package mapsdata

/**
 * Where the current maps configuration is read from; [getMaps] gives null when none is known yet.
 */
fun interface MapsDataSource {
    suspend fun getMaps(): MapsConfig?
}

/** The maps configuration in use: [url] names the version of the map set to load. */
data class MapsConfig(val url: String?)
