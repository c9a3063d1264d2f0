package database

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.support.ResultHelper
import it.mivenia.android.database.FensaLio

/**
 * Entry to the app's stores: the geo database and the settings preferences.
 */
object DatabaseAccess {

    /** The geo databases for [context]; the underlying Room database is a process singleton. */
    @JvmStatic
    fun database(context: Context): GeoDatabases = GeoDatabases(context.applicationContext ?: context)

    /** The default shared preferences, where app settings (theme, ...) are kept. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun settingsStore(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    class GeoDatabases(private val context: Context) {
        /** The geo (cities) Room database, built on first use. */
        fun geoDao(): FensaLio = ResultHelper.getFensaLio(context)

        /** The store the geo sync writes into. */
        fun keyValueStore(): GeoSyncScheduler = GeoSyncScheduler(geoDao())
    }
}
