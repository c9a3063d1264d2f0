/*
 * A constructor picks the behaviour. The three-argument form hands all of migrate to a
 * RescheduleMigration for the given range. The one-argument form is fixed at versions 9 to 10: it
 * creates the Preference table, then copies two groups of shared preferences into it. Each group
 * is copied in its own transaction.
 */
package app.util5

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.impl.RescheduleMigration

/**
 * A WorkManager database migration that needs the context: with versions, a migration that only
 * marks the work as needing to be rescheduled; without, the version 9 to 10 migration, which
 * moves the WorkManager preferences and id counters into the database.
 */
class ContextMigration private constructor(
    private val context: Context,
    private val reschedule: Migration?,
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    /**
     * Delegating form: the wrapped RescheduleMigration gets the same start and end versions, and
     * migrate passes it the database unchanged.
     */
    constructor(context: Context, startVersion: Int, endVersion: Int) :
        this(context, RescheduleMigration(context, startVersion, endVersion), startVersion, endVersion)

    /**
     * No delegate here, so migrate takes the preference-copying path.
     */
    constructor(context: Context) : this(context, null, 9, 10)

    override fun migrate(db: SupportSQLiteDatabase) {
        if (reschedule != null) {
            reschedule.migrate(db)
            return
        }
        // Both copy steps insert into this table, so it must exist first; IF NOT EXISTS keeps a
        // rerun from failing on an existing table.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))"
        )
        migrateLegacyPreferences(db)
        migrateLegacyIdGenerator(db)
    }

    /**
     * Runs only when at least one of the two keys exists, and a missing key is written as 0. For
     * example, a file holding only last_cancel_all_time_ms=1700 yields the rows
     * (last_cancel_all_time_ms, 1700) and (reschedule_needed, 0). The flag becomes 1 or 0 because
     * long_value is an integer column.
     */
    private fun migrateLegacyPreferences(db: SupportSQLiteDatabase) {
        val preferences = context.getSharedPreferences("androidx.work.util.preferences", Context.MODE_PRIVATE)
        if (preferences.contains(KEY_RESCHEDULE_NEEDED) || preferences.contains(KEY_LAST_CANCEL_ALL_TIME)) {
            val lastCancelAllTime = preferences.getLong(KEY_LAST_CANCEL_ALL_TIME, 0L)
            val rescheduleNeeded = if (preferences.getBoolean(KEY_RESCHEDULE_NEEDED, false)) 1L else 0L
            db.beginTransaction()
            try {
                db.execSQL(INSERT_PREFERENCE, arrayOf<Any>(KEY_LAST_CANCEL_ALL_TIME, lastCancelAllTime))
                db.execSQL(INSERT_PREFERENCE, arrayOf<Any>(KEY_RESCHEDULE_NEEDED, rescheduleNeeded))
                // Once the file is cleared, the contains check fails on any later run, so the
                // values are not copied again.
                preferences.edit().clear().apply()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Same pattern for the two next-id counters, with 0 written for a missing counter.
     */
    private fun migrateLegacyIdGenerator(db: SupportSQLiteDatabase) {
        val preferences = context.getSharedPreferences("androidx.work.util.id", Context.MODE_PRIVATE)
        if (preferences.contains(KEY_NEXT_JOB_SCHEDULER_ID) || preferences.contains(KEY_NEXT_ALARM_MANAGER_ID)) {
            val nextJobSchedulerId = preferences.getInt(KEY_NEXT_JOB_SCHEDULER_ID, 0)
            val nextAlarmManagerId = preferences.getInt(KEY_NEXT_ALARM_MANAGER_ID, 0)
            db.beginTransaction()
            try {
                db.execSQL(INSERT_PREFERENCE, arrayOf<Any>(KEY_NEXT_JOB_SCHEDULER_ID, nextJobSchedulerId))
                db.execSQL(INSERT_PREFERENCE, arrayOf<Any>(KEY_NEXT_ALARM_MANAGER_ID, nextAlarmManagerId))
                preferences.edit().clear().apply()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    private companion object {
        /**
         * INSERT OR REPLACE overwrites the row with the same key, so a repeated copy leaves one
         * row per key.
         */
        const val INSERT_PREFERENCE = "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)"
        const val KEY_RESCHEDULE_NEEDED = "reschedule_needed"
        const val KEY_LAST_CANCEL_ALL_TIME = "last_cancel_all_time_ms"
        const val KEY_NEXT_JOB_SCHEDULER_ID = "next_job_scheduler_id"
        const val KEY_NEXT_ALARM_MANAGER_ID = "next_alarm_manager_id"
    }
}
