package dao

/**
 * The metro stations stored on the device ([it.mivenia.android.geo.metro.data.database.model.MetroStation]),
 * as the value helpers are handed them; none of its queries is read through this name.
 */
interface MetroStationDao
