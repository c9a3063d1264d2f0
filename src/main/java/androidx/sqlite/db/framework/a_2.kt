package androidx.sqlite.db.framework

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dbhelper.DatabaseReference

/**
 * The framework open helper behind a [app.dbhelper.LazyOpenHelper]: it opens the database file
 * [name] (in memory when null; an absolute path is used as it is) with the framework's SQLite,
 * handing each step of its life (configure, create, upgrade, downgrade, open, corruption) to
 * [callback]. [dbRef] is told the database last handed out.
 */
class a_2(
    val context: Context,
    name: String?,
    val dbRef: DatabaseReference,
    val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLossOnRecovery: Boolean,
) {

    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(name)
            .callback(callback)
            .allowDataLossOnRecovery(allowDataLossOnRecovery)
            .build()
    )

    /** Turns write-ahead logging on or off. */
    fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        helper.setWriteAheadLoggingEnabled(enabled)
    }

    /** The database opened for writing when [writable], else for reading. */
    fun getSupportDatabase(writable: Boolean): SupportSQLiteDatabase {
        val db = if (writable) helper.writableDatabase else helper.readableDatabase
        dbRef.db = db
        return db
    }

    /** Closes the database; it is opened again on the next use. */
    fun close() {
        helper.close()
        dbRef.db = null
    }
}
