package room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.concurrent.Executor

/**
 * The settings of a Room database to build: the database class, its file [name] (null for an
 * in-memory database) and the options set on it before [build].
 */
class DatabaseBuilder(
    private val context: Context,
    private val databaseClass: Class<*>?,
    private val name: String?,
) {
    /** Whether queries may run on the main thread. */
    var allowMainThreadQueries: Boolean = false

    /** Opens the database file; null for Room's default. */
    var openHelperFactory: SupportSQLiteOpenHelper.Factory? = null

    /** Runs the queries; null for Room's default executor. */
    var queryExecutor: Executor? = null

    /** Told when the database is created and opened. */
    val callbacks: MutableList<RoomDatabase.Callback> = ArrayList()

    /** Whether opening a database of an older version without a migration path fails. */
    var requireMigration: Boolean = true

    /** Whether a database of a newer version is recreated instead of failing to open. */
    var allowDestructiveMigrationOnDowngrade: Boolean = false

    private val migrations = ArrayList<Migration>()

    /** Adds [migration] to the schema migrations applied when the database is opened. */
    fun addMigration(migration: Migration) {
        migrations.add(migration)
    }

    /** Builds the database with these settings. */
    fun build(): RoomDatabase {
        val klass = requireNotNull(databaseClass) { "the database class is required" }
        val roomClass = klass as Class<RoomDatabase>
        val builder = if (name == null) {
            Room.inMemoryDatabaseBuilder(context, roomClass)
        } else {
            Room.databaseBuilder(context, roomClass, name)
        }
        if (allowMainThreadQueries) builder.allowMainThreadQueries()
        openHelperFactory?.let { builder.openHelperFactory(it) }
        queryExecutor?.let { builder.setQueryExecutor(it) }
        callbacks.forEach { builder.addCallback(it) }
        if (migrations.isNotEmpty()) builder.addMigrations(*migrations.toTypedArray())
        if (!requireMigration) builder.fallbackToDestructiveMigration()
        if (allowDestructiveMigrationOnDowngrade) builder.fallbackToDestructiveMigrationOnDowngrade()
        return builder.build()
    }
}
