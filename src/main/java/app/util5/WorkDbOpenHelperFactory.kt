package app.util5

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Opens the WorkManager database in the no-backup directory, so the work queue is not restored
 * onto another device.
 */
class WorkDbOpenHelperFactory(private val context: Context) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val noBackupConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(noBackupConfiguration)
    }
}
