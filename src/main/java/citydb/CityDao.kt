package citydb

/** The cities table of the geo database, under the name the city lookups use. */
typealias CityDao = syncstore.SyncDao
