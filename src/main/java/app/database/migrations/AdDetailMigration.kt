/*
 * Applies one of several schema and data changes to the Room database, chosen by migrationStep
 * rather than by the version range passed to SchemaMigration. The steps add columns to AdDetail or
 * User, rewrite energy codes inside saved search filters, and create indexes on AdDetail.
 */
package app.database.migrations

import androidx.room.migration.Migration
import app.room.migration.SchemaMigration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import app.helpers.SettingsKeys

/**
 * Several version pairs can share this class, and each instance runs only the branch for its
 * migrationStep.
 */
class AdDetailMigration(startVersion: Int, endVersion: Int, private val migrationStep: Int) : SchemaMigration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        when (migrationStep) {
            0 -> {
                database.execSQL("ALTER TABLE AdDetail ADD COLUMN price INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE AdDetail ADD COLUMN surface INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE AdDetail ADD COLUMN rooms INTEGER DEFAULT 0")
            }
            // Rewrites codes anywhere in the Search.filters text. For example,
            // '{"classe_energetica":"CEN4"}' becomes '{"classe_energetica":"EFEN2"}'. The CEN8
            // pair is removed only together with its leading comma.
            1 -> {
                database.beginTransaction()
                // If any update throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back all eight updates.
                try {
                    database.execSQL("UPDATE Search SET filters = replace(filters, ?, ?)", arrayOf("CEN1", "EFEN1"))
                    database.execSQL("UPDATE Search SET filters = replace(filters, ?, ?)", arrayOf("CEN2", "EFEN1"))
                    database.execSQL("UPDATE Search SET filters = replace(filters, ?, ?)", arrayOf("CEN3", "EFEN2"))
                    database.execSQL("UPDATE Search SET filters = replace(filters, ?, ?)", arrayOf("CEN4", "EFEN2"))
                    database.execSQL("UPDATE Search SET filters = replace(filters, ?, ?)", arrayOf("CEN5", "EFEN2"))
                    database.execSQL("UPDATE Search SET filters = replace(filters, ?, ?)", arrayOf("CEN6", "EFEN3"))
                    database.execSQL("UPDATE Search SET filters = replace(filters, ?, ?)", arrayOf("CEN7", "EFEN3"))
                    database.execSQL("UPDATE Search SET filters = replace(filters, ?, ?)", arrayOf(",\"classe_energetica\":\"CEN8\"", ""))
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }

                // Runs after the transaction has ended. CREATE INDEX without IF NOT EXISTS throws
                // if the index name is already taken.
                database.execSQL("CREATE INDEX idx_addetail_price ON AdDetail(price);")
                database.execSQL("CREATE INDEX idx_addetail_surface ON AdDetail(surface);")
                database.execSQL("CREATE INDEX idx_addetail_rooms ON AdDetail(rooms);")
            }
            2 -> {
                // Adds the columns only when the table does not have them yet
                var foundRooms = false
                // table_info returns one row per column. The name is lowercased so the check
                // ignores case.
                var cursor = database.query(SimpleSQLiteQuery("pragma table_info('AdDetail')", arrayOfNulls(0)))
                val nameIndex = cursor.getColumnIndex("name")
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameIndex).lowercase()
                    if (name == "rooms") foundRooms = true
                }
                // ALTER TABLE ADD COLUMN fails on an existing column, so the three columns and
                // MIGRATION_5_6 run only when rooms is missing. The presence of rooms alone stands
                // for all three.
                if (!foundRooms) {
                    database.execSQL("ALTER TABLE AdDetail ADD COLUMN price INTEGER DEFAULT 0")
                    database.execSQL("ALTER TABLE AdDetail ADD COLUMN surface INTEGER DEFAULT 0")
                    database.execSQL("ALTER TABLE AdDetail ADD COLUMN rooms INTEGER DEFAULT 0")
                    MIGRATION_5_6.migrate(database)
                }
                cursor.close()
            }
            3 -> {
                database.execSQL("ALTER TABLE AdDetail ADD COLUMN expireddate INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE AdDetail ADD COLUMN pubtypeid INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE AdDetail ADD COLUMN pending_transaction TEXT DEFAULT ''")
            }
            else -> {
                // Any step other than 0 to 3, negative ones included, lands here and adds the User
                // columns.
                database.execSQL("ALTER TABLE User ADD COLUMN name TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE User ADD COLUMN surname TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE User ADD COLUMN currency TEXT DEFAULT ${SettingsKeys.DEFAULT_CURRENCY}")
                database.execSQL("ALTER TABLE User ADD COLUMN language TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE User ADD COLUMN measure TEXT DEFAULT meters")
            }
        }
    }
}
