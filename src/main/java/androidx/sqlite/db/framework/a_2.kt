package androidx.sqlite.db.framework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dbhelper.DatabaseReference

/**
 * The framework open helper behind a [app.dbhelper.LazyOpenHelper]: it opens the database file
 * [name] (in memory when null) and hands each step of its life (configure, create, upgrade,
 * downgrade, open) to [callback], with the database wrapped for the support API. The wrapper is
 * kept in [dbRef], so the same database always gets the same wrapper; a corrupted database is
 * handled by the callback.
 */
class a_2(
    val context: Context,
    name: String?,
    val dbRef: DatabaseReference,
    val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version, { db -> callback.onCorruption(wrap(dbRef, db)) }) {

    /** The database opened for writing when [writable], else for reading, wrapped for the support API. */
    fun getSupportDatabase(writable: Boolean): SupportSQLiteDatabase {
        val db = if (writable) writableDatabase else readableDatabase
        return getWrappedDb(db)
    }

    /** The support wrapper of [sqLiteDatabase], made once per database. */
    internal fun getWrappedDb(sqLiteDatabase: SQLiteDatabase): FrameworkSQLiteDatabase = wrap(dbRef, sqLiteDatabase)

    override fun onConfigure(db: SQLiteDatabase) {
        callback.onConfigure(getWrappedDb(db))
    }

    override fun onCreate(db: SQLiteDatabase) {
        callback.onCreate(getWrappedDb(db))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onUpgrade(getWrappedDb(db), oldVersion, newVersion)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onDowngrade(getWrappedDb(db), oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        callback.onOpen(getWrappedDb(db))
    }

    override fun close() {
        super.close()
        dbRef.db = null
    }

    private companion object {
        /** The wrapper kept in [ref] when it wraps [db], else a new wrapper, kept from now on. */
        fun wrap(ref: DatabaseReference, db: SQLiteDatabase): FrameworkSQLiteDatabase {
            val kept = ref.db
            if (kept != null && kept.isDelegate(db)) {
                return kept
            }
            return FrameworkSQLiteDatabase(db).also { ref.db = it }
        }
    }
}
