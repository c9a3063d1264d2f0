package persistence

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

/**
 * Base of the app's Room database. The generated database lists its migrations, its required
 * migration specs and its DAO type converters through the create* functions, which Room reads
 * through its own hooks.
 */
abstract class AppDatabase : RoomDatabase() {

    open fun createMigrations(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Migration> = emptyList()

    open fun createEmptySet(): Set<Any> = emptySet()

    open fun createDependencyMap(): Map<Class<*>, List<Any>> = emptyMap()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = createMigrations(LinkedHashMap<Class<*>, Any>(autoMigrationSpecs))

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        createEmptySet().filterIsInstance<Class<out AutoMigrationSpec>>().toSet()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        createDependencyMap().mapValues { (_, converters) -> converters.filterIsInstance<Class<*>>() }

    /**
     * Deletes every row of every app table, leaving SQLite's and Room's own tables.
     */
    override fun clearAllTables() {
        val database = openHelper.writableDatabase
        val tables = ArrayList<String>()
        database.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { cursor ->
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0))
            }
        }
        try {
            beginTransaction()
            for (table in tables) {
                if (table.startsWith("sqlite_") || table == "android_metadata" || table == "room_master_table") {
                    continue
                }
                database.execSQL("DELETE FROM `$table`")
            }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            database.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!database.inTransaction()) {
                database.execSQL("VACUUM")
            }
        }
    }
}
