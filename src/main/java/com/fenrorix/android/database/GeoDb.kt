package com.fenrorix.android.database

import it.mivenia.android.database.FensaLio
import syncstore.SyncDao

/**
 * The geographic database (cities, regions, zones), built once from the bundled
 * cities_new.sqlite asset.
 */
abstract class GeoDb : FensaLio() {

    /** The cities DAO; same as [getCityDao]. */
    fun syncDao(): SyncDao = getCityDao()

    companion object {
        /** The one built database, null until the first build. */
        @Volatile
        @JvmField
        var instance: GeoDb? = null
    }
}
