package app.dbhelper

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.a_2
import app.map.ui.FactoryLambda

/**
 * An open helper of the framework's SQLite whose real helper is made on first use, from this
 * configuration: the database [name] (null for an in-memory database), the [callback] that
 * creates and migrates it, whether it lives in the no-backup directory, whether data may be lost
 * to recover a corrupted file, and whether write-ahead logging is on.
 */
class LazyOpenHelper @JvmOverloads constructor(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean = false,
    val allowDataLossOnRecovery: Boolean = false,
) : SupportSQLiteOpenHelper {

    /** Whether write-ahead logging is on; applied when the real helper is made, and at once after. */
    var writeAheadLoggingEnabled = false
        private set

    private val delegate = lazy { FactoryLambda(this, 12).invoke() as a_2 }

    override val databaseName: String?
        get() = name

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (delegate.isInitialized()) {
            delegate.value.setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLoggingEnabled = enabled
    }

    override val writableDatabase: SupportSQLiteDatabase
        get() = delegate.value.getSupportDatabase(true)

    override val readableDatabase: SupportSQLiteDatabase
        get() = delegate.value.getSupportDatabase(false)

    override fun close() {
        if (delegate.isInitialized()) {
            delegate.value.close()
        }
    }
}
