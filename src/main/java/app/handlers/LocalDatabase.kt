package app.handlers

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The measurement service's database: its trigger URIs, with the time each was stored. */
class LocalDatabase(service: MeasurementService) : UploadComponent(service) {

    private val helper = object : SQLiteOpenHelper(service.measurement.a, "google_app_measurement_local.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    private var opened: SQLiteDatabase? = null

    /** Opens the database when the service starts; a failure leaves it unavailable. */
    fun onStartup() {
        verifyThread()
        opened = try {
            helper.writableDatabase
        } catch (e: Exception) {
            (service.measurement.i).error.logArg(e, "Error opening database")
            null
        }
    }

    /** Whether the database could be opened. */
    fun isAvailable(): Boolean = opened != null || runCatching { getDatabase() }.isSuccess

    /**
     * The trigger URIs stored for the app [appId], oldest first. The database belongs to the app
     * alone, so every stored URI is the app's.
     */
    fun queryForApp(@Suppress("UNUSED_PARAMETER") appId: String): List<NamedRecord> {
        verifyThread()
        val records = ArrayList<NamedRecord>()
        getDatabase().query("trigger_uris", arrayOf("trigger_uri", "timestamp_millis", "source"), null, null, null, null, "rowid").use { cursor ->
            while (cursor.moveToNext()) {
                records.add(NamedRecord(cursor.getString(0), cursor.getLong(1), cursor.getInt(2)))
            }
        }
        return records
    }

    /** The open database. */
    fun getDatabase(): SQLiteDatabase = opened ?: helper.writableDatabase.also { opened = it }
}
